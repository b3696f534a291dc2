/*
 * Holds the lists of document types and POS fragments. Each getter replaces a null list with an
 * empty ArrayList and stores it, so callers never get null and items added to the returned list
 * stay in this object.
 */
package is.renbevex.pos;

import java.util.ArrayList;
import java.util.List;

public class RenbeVexAppDefines {
    public List<RenbeVexAppDocumentType> documentTypes;
    public List<RenbeVexAppPosFragment> posFragments;

    public List<RenbeVexAppDocumentType> getDocumentTypes() {
        if (this.documentTypes == null) {
            this.documentTypes = new ArrayList<>();
        }
        return this.documentTypes;
    }

    public List<RenbeVexAppPosFragment> getPosFragments() {
        if (this.posFragments == null) {
            this.posFragments = new ArrayList<>();
        }
        return this.posFragments;
    }
}
