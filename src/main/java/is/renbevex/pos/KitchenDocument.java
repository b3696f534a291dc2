/*
 * Print document that carries a type and the order to print, passing an empty string as the second
 * PrintDocument argument.
 */
package is.renbevex.pos;

class KitchenDocument extends PrintDocument {
    String type;
    private CommerceOrderResponse document;
    KitchenDocument(String type, CommerceOrderResponse document){
        super(type,"");
        this.type = type;
        this.document = document;
    }
    CommerceOrderResponse getOrder() {
        return document;
    }
}
