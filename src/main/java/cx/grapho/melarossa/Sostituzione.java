/*
 * Holds a recipe id and a quantity, both kept as strings.
 */
package cx.grapho.melarossa;

public class Sostituzione {

	public String idRicetta;
	public String qta;

	public Sostituzione(){
		
	}
	
}
