/*
 * Plain data holder with an int id and two public string fields.
 */
package cx.grapho.melarossa;

public class Ingrediente {
    int id;
    public String nome;
    public String grammi;
}
