/*
 * A plain holder that pairs a recipe id with a quantity, both kept as strings.
 */
package cx.grapho.melarossa.object;

// ***************************************************************************************
// Sostituzione class
// ***************************************************************************************

public class Sostituzione {
    public String idRicetta;
    public String qta;
}
