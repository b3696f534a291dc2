/*
 * Maps the "data" section of a graph response onto a list of installed application entries and
 * answers questions across all of them. Each helper walks every entry and follows app, then
 * defines, then the document-type or POS-fragment list, skipping any entry where a link is null or
 * the list is empty. A missing list or part of the response therefore gives false, an empty list
 * or null, not an exception. The no-argument constructor gives Gson a constructor to use, and the
 * other builds the object directly.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InitialGraphData {

    /**
     * Gson fills this from the "installedAppLogic" JSON key; it stays null if the key is absent,
     * which every helper below checks.
     */
    @SerializedName("installedAppLogic")
    public List<InstalledRenbeVexApplication> installedAppLogic;

    public InitialGraphData() {

    }

    public InitialGraphData(List<InstalledRenbeVexApplication> installedAppLogic) {
        this.installedAppLogic = installedAppLogic;
    }

    public List<InstalledRenbeVexApplication> getInstalledAppLogic() {
        return installedAppLogic;
    }

    /**
     * Does not stop at the first match: it returns true if any entry has a non-empty document-type
     * list, and false for a null or empty installed list.
     */
    public boolean hasDocumentTypes() {
        boolean hasDocumentTypes = false;
        if (this.installedAppLogic != null) {
            for (InstalledRenbeVexApplication installedRenbeVexApplication : installedAppLogic) {
                if ((installedRenbeVexApplication.app != null) &&
                        (installedRenbeVexApplication.app.getDefines() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getDocumentTypes() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getDocumentTypes().size() > 0)) {
                    hasDocumentTypes = true;
                }

            }
        }

        return hasDocumentTypes;
    }

    /**
     * Same walk as hasDocumentTypes, but over the POS fragment lists.
     */
    public boolean hasPosFragments() {
        boolean hasPosFragments = false;
        if (this.installedAppLogic != null) {
            for (InstalledRenbeVexApplication installedRenbeVexApplication : installedAppLogic) {
                if ((installedRenbeVexApplication.app != null) &&
                        (installedRenbeVexApplication.app.getDefines() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getPosFragments() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getPosFragments().size() > 0)) {
                    hasPosFragments = true;
                }

            }
        }

        return hasPosFragments;
    }

    /**
     * Builds a new list each call, concatenating each app's document types in installed-list
     * order; duplicates across apps are kept, and adding to the result does not change the stored
     * data.
     */
    public List<RenbeVexAppDocumentType> getDocumentTypes() {

        List<RenbeVexAppDocumentType> documentTypes = new ArrayList<>();
        if (this.installedAppLogic != null) {
            for (InstalledRenbeVexApplication installedRenbeVexApplication : installedAppLogic) {
                if ((installedRenbeVexApplication.app != null) &&
                        (installedRenbeVexApplication.app.getDefines() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getDocumentTypes() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getDocumentTypes().size() > 0)) {

                    documentTypes.addAll(installedRenbeVexApplication.app.getDefines().getDocumentTypes());
                }

            }
        }

        return documentTypes;
    }

    /**
     * Flattens every app's POS fragments into a fresh list in the same order and with the same
     * skip rules as getDocumentTypes.
     */
    public List<RenbeVexAppPosFragment> getPosFragments() {

        List<RenbeVexAppPosFragment> posFragments = new ArrayList<>();
        if (this.installedAppLogic != null) {
            for (InstalledRenbeVexApplication installedRenbeVexApplication : installedAppLogic) {
                if ((installedRenbeVexApplication.app != null) &&
                        (installedRenbeVexApplication.app.getDefines() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getPosFragments() != null) &&
                        (installedRenbeVexApplication.app.getDefines().getPosFragments().size() > 0)) {

                    posFragments.addAll(installedRenbeVexApplication.app.getDefines().getPosFragments());
                }

            }
        }

        return posFragments;
    }

    /**
     * Finds the installed entry that declares a POS fragment with this namespace; null if none
     * does or the argument is null.
     */
    public InstalledRenbeVexApplication getInstalledApplicationByPosFragment(String fragmentNamespace) {
        InstalledRenbeVexApplication installedRenbeVexApplication = null;
        if (this.installedAppLogic == null) {
            return null;
        }
        // The loop never breaks, so if several apps declare the namespace, the last one wins: apps
        // A then B both declaring "pos.main" return B.
        for (InstalledRenbeVexApplication tmpInstalledApplication : installedAppLogic) {
            if ((tmpInstalledApplication.app != null) &&
                    (tmpInstalledApplication.app.getDefines() != null) &&
                    (tmpInstalledApplication.app.getDefines().getPosFragments() != null) &&
                    (tmpInstalledApplication.app.getDefines().getPosFragments().size() > 0)) {

                for (RenbeVexAppPosFragment posFragment : tmpInstalledApplication.app.getDefines().getPosFragments()) {
                    if ((posFragment.getNamespace() != null) && (posFragment.getNamespace().equals(fragmentNamespace))) {
                        installedRenbeVexApplication = tmpInstalledApplication;
                    }
                }


            }

        }

        return installedRenbeVexApplication;
    }
}
