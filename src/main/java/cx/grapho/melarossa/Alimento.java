/*
 * Holds one food's name, calorie value and a list of gram strings.
 */
package cx.grapho.melarossa;

import java.util.ArrayList;

public class Alimento {
    int id;
    public String nome;
    public ArrayList<String> AGrammi = new ArrayList<String>();
    public double Kcal;
}
