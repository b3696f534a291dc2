package is.renbevex.pos;

/**
 * Defines event sent through event bus to pull latest orders from remote and update the UI
 */
public class PullOrdersListEvent {
}
