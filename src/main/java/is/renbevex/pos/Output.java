/*
 * Holds four package-visible string fields with no behavior.
 */
package is.renbevex.pos;

class Output {
    String Field0;
    String Field1;
    String Field2;
    String Field3;
}
