/*
 * Wraps a list of price components exposed through getComponents.
 */
package is.renbevex.pos;

import java.util.List;

public class Data
    {
        private List<PriceComponent> components;
        public List<PriceComponent> getComponents() { return this.components; }
    }
