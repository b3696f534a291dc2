/*
 * Shows the title screen by inflating the activity_title layout when the activity is created.
 */
package is.renbevex.pos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TitleActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_title);
	}
}
