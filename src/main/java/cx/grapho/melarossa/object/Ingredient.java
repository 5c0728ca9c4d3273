package cx.grapho.melarossa.object;

import cx.grapho.melarossa.util.FxUtils;

public class Ingredient {
    public int id;
    public String name;
    public String qty_label;
    public double qty_number;
    public String unit;
    public String family;
    public String strike;
    public String color;

    // ---[OPTIONS] ITALIAN , Non Standard FOODS (spices, dragees and such) -------------------------------------------------------
    static final String IT_Unity = "n°";
    public static final String IT_Quantum_Satis = "q.b.";
    public static final String ES_Quantum_Satis = "al gusto";
    static final String ES_Unity = "unidad";

    // --------------------------------------------------------------------------------------------
    public Ingredient(){
        this.id = 0;
        this.name = "";
        this.qty_label = "";
        this.qty_number = 0.0;
        this.unit = "";
        this.family = "";
        // These defaults match the fallbacks used in add.
        this.strike = "N";
        this.color = "black";
    }

    // Getters and setters
    public String getName() { return this.name; }

    public String getQtyLabel() { return this.qty_label; }

    public double getQtyNumber() { return this.qty_number; }

    public String getStrike() { return this.strike; }

    public String getColor() { return this.color; }


    public void setQtyNumber(double value) { this.qty_number = value; }

    public void setStrike(String value) { this.strike = value; }

    public void setColor(String value) { this.color = value; }

    //--------------------------------------------------------------------------------------------------------------------------------
    public boolean add(String sName, String sQTY, String rQTY, String sUNIT, String sFAM, String sSTRIKE, String sCOLOR){
        // rQTY is trimmed without a null check, so it must not be null. A q.b. or al gusto value,
        // in any case, marks an unmeasured amount: qty_number becomes 0 and that text becomes
        // unit. Otherwise commas are read as decimal points, so "1,5" gives 1.5, with 0.0 as the
        // fallback, and unit is the trimmed sUNIT, or "" when sUNIT is null.
        boolean rc = false;

        this.name = FxUtils.Assert(sName, "").trim();
        this.qty_label = FxUtils.Assert(sQTY, "").trim();
        this.unit = FxUtils.Assert(sUNIT, "").trim();
        this.family = FxUtils.Assert(sFAM, "").trim();
        this.strike = FxUtils.Assert(sSTRIKE, "N").trim();
        this.color = FxUtils.Assert(sCOLOR, "black").trim();

        // Check if not quantific
        if (rQTY.trim().equalsIgnoreCase(IT_Quantum_Satis) ||
                rQTY.trim().equalsIgnoreCase(ES_Quantum_Satis)) {
            this.qty_number = 0.0;
            this.unit = rQTY.trim();
        } else {
            this.qty_number = FxUtils.getDouble(rQTY.trim().replace(",", "."), 0.0);
            this.unit = FxUtils.Assert(sUNIT, "").trim();
        }
        this.qty_label = format_label();
        //
        rc = true;
        return rc;
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    public String format_label(){
        String sQty = "";

        // qty_label is returned unchanged; the only effect is raising a negative qty_number to 0.
        sQty = this.qty_label;
        // Clamp negative quantities to zero
        if (this.qty_number <= 0.0) {
            this.qty_number = 0.0;
        }

        return sQty;
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    public String format_label_sub(String sUNIT){
        // Any fractional part prints as " 1/2", so 2.25 and 2.75 both give "2 1/2"; whole numbers
        // print without decimals. From 2.0 up sUNIT is appended, below that this.unit: 3 with
        // sUNIT "x" gives "3 x".
        int iInt;
        double dMod;
        String sQty = "";

        dMod = (Math.floor(qty_number));
        if (dMod == qty_number){
            sQty = FxUtils.toString((int) qty_number);
        }else {
            iInt = (int) Math.floor(this.qty_number);
            if (iInt > 0){
                sQty = FxUtils.toString(iInt) + " 1/2";
            }else {
                sQty = " 1/2";
            }
        }

        if (this.qty_number >= 2.0){
            sQty = sQty + " " + sUNIT;
        }else{
            sQty = sQty + " " + unit;
        }

        return sQty;
    }
}
