/*
 * An empty marker object whose type alone carries meaning, as it holds no fields.
 */
package is.renbevex.pos;

public class ScreenshotEvent {

    public ScreenshotEvent() {
    }
}
