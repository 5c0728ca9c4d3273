/*
 * Holds one list entry for a screen: a title, an id, a typeScreen code that matches the TYPE
 * constants, and two integer flags, abs and pre. The toUncheck method turns those flags into one
 * boolean, which isToUncheck then reports.
 */
package cx.grapho.melarossa.model;

public class FruitVegetableModel {
    public static final int TWO_IAMGE_TUT_TYPE = 1;
    public static final int TWO_IAMGE_CHOSE = 2;
    public static final int IMAGE_PICKTURE_TYPE = 3;
    public static final int IMAGE_NEXT_TYPE = 4;
    private String tittle;
    /**
     * Only the value 1 in abs or pre counts as set when toUncheck reads them; any other value
     * counts as unset.
     */
    private int abs,  typeScreen, pre, id;
    private boolean toUncheck;

    public boolean isToUncheck() {
        return toUncheck;
    }

    /**
     * The abs flag wins when both flags are given: toUncheck(true, true) looks only at abs. For
     * example, toUncheck(false, true) with pre == 0 gives false. Passing false for both always
     * clears the flag.
     */
    public void toUncheck(boolean isAbs, boolean isPre) {
        if (isAbs){
            if (this.abs == 1){
                toUncheck = true;
            }else {
                toUncheck = false;
            }
        }else if (isPre){
            if (this.pre == 1){
                toUncheck = true;
            }else {
                toUncheck = false;
            }
        }else {
            toUncheck = false;
        }
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public int getAbs() {
        return abs;
    }

    public void setAbs(int abs) {
        this.abs = abs;
    }

    public int getPre() {
        return pre;
    }

    public void setPre(int pre) {
        this.pre = pre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeScreen() {
        return typeScreen;
    }

    public void setTypeScreen(int typeScreen) {
        this.typeScreen = typeScreen;
    }

    public static int getTwoIamgeTutType() {
        return TWO_IAMGE_TUT_TYPE;
    }
}
