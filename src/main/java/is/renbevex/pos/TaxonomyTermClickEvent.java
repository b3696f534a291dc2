package is.renbevex.pos;

/**
 * An event indicating that a taxonomy term has been clicked
 */

class TaxonomyTermClickEvent {
    final String type;
    final Category taxonomyTerm;

    TaxonomyTermClickEvent(String type, Category taxonomyTerm) {
        this.type = type;
        this.taxonomyTerm = taxonomyTerm;
    }

}
