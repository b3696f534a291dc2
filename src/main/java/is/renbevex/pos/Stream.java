/*
 * Enclosed content that is delimited by the "stream" and "endstream" keywords.
 */
package is.renbevex.pos;

public class Stream extends EnclosedContent {

    public Stream() {
        setBeginKeyword("stream", false, true);
        setEndKeyword("endstream", false, true);
    }
}
