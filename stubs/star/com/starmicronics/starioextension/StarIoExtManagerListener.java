// Stand-in for the Star Micronics StarIO Extension SDK (com.starmicronics.starioextension.StarIoExtManagerListener):
// told by StarIoExtManager, on the main thread, when the connected printer's paper runs out or is put back.
package com.starmicronics.starioextension;

public abstract class StarIoExtManagerListener {

    public void onPrinterPaperEmpty() {
    }

    public void onPrinterPaperReady() {
    }
}
