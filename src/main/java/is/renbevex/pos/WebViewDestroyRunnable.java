package is.renbevex.pos;

import android.webkit.WebView;

/**
 * Destroys the given WebView when run, so destruction can be scheduled as a task.
 */
class WebViewDestroyRunnable implements Runnable {
    private final WebView view;

    WebViewDestroyRunnable(WebView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.destroy();
    }
}
