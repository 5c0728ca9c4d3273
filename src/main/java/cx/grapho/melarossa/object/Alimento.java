/*
 * Plain public food record: id, name, kcal and gram strings.
 */
package cx.grapho.melarossa.object;

import java.util.ArrayList;

public class Alimento {
    public int id;
    public String nome;
    public double Kcal;
    public ArrayList<String> AGrammi = new ArrayList<String>();
}
