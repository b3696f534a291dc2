package is.renbevex.pos;

/**
 * A user interaction has happened.
 */
public class UserInteractionEvent {}
