/*
 * Gson-mapped price component: a name, an included value kept as a string, and a nested price.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

class PriceComponent {

    @SerializedName("name")
    private String name;

    @SerializedName("included")
    private String included;

    @SerializedName("price")
    private PriceComponentPrice price;

}
