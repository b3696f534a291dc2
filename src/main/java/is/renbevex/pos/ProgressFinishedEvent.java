package is.renbevex.pos;

/**
 * Defines events sent through event bus to hide the progress modal
 */
public class ProgressFinishedEvent {
}
