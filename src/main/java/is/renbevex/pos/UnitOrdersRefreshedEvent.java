package is.renbevex.pos;

/**
 * Refresh of all open orders have completed
 */
public class UnitOrdersRefreshedEvent {}
