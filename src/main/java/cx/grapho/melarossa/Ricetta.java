/*
 * Holds a recipe's id, its name and its list of ingredients.
 */
package cx.grapho.melarossa;

import java.util.ArrayList;

public class Ricetta {
	int id;
	public String nome;


    public ArrayList<Ingrediente> AIngredienti = new ArrayList<Ingrediente>();
    

	public Ricetta(){
		
	}
	
	
}
