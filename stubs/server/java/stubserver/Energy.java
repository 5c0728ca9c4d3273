/*
 * Stand-in for the app's own server: its arithmetic — energy expenditure and diet kcal from weight,
 * height, age, sex and activities; expected weight along a diet; BMI; body-type index.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

final class Energy {

    private Energy() { }

    static int age(LocalDate dob, LocalDate today) {
        return dob == null ? 40 : Math.max(0, Period.between(dob, today).getYears());
    }

    /** Basal metabolic rate (Mifflin-St Jeor), kcal/day; gender 1 male, 2 female, else in between. */
    static double bmr(Integer gender, double weight, double height, int age) {
        double sex = gender == null ? -78 : gender == 1 ? 5 : -161;
        return 10 * weight + 6.25 * height - 5 * age + sex;
    }

    /**
     * Average MET over a day: each daily activity's minutes (actDayN, by the activity's index) at its
     * MET, the rest of the 1440 minutes at restMet, and weekly activities (actVacN minutes a week of
     * the sport actModN, or of the weekly type itself when it has no sports) spread over 7 days.
     */
    static double averageMet(Store.Diet d, Catalog cat) {
        double restMet = cat.number("restMet");
        double minutes = 0, metMinutes = 0;
        for (int i = 1; i <= 16; i++) {
            int m = d.activities.getOrDefault("actDay" + i, 0);
            Double met = cat.dailyMet(i);
            if (m <= 0 || met == null) continue;
            m = (int) Math.min(m, 1440 - minutes);
            minutes += m;
            metMinutes += m * met;
        }
        metMinutes += (1440 - minutes) * restMet;
        for (int i = 1; i <= 16; i++) {
            int perWeek = d.activities.getOrDefault("actVac" + i, 0);
            if (perWeek <= 0) continue;
            JsonObject type = cat.weeklyType(i);
            if (type == null) continue;
            Double met = type.has("met") ? Double.valueOf(type.get("met").getAsDouble())
                    : cat.sportMet(type, d.activities.getOrDefault("actMod" + i, 0));
            if (met == null) continue;
            metMinutes += perWeek / 7.0 * (met - restMet);
        }
        return metMinutes / 1440.0;
    }

    /** Daily energy expenditure, kcal (BMR x average MET x 1.1 for the thermic effect of food), to 10 kcal. */
    static int kcalDay(Store.User u, Store.Diet d, Catalog cat, LocalDate today) {
        double tdee = bmr(u.gender, d.currentWeight(), d.height, age(u.dob, today)) * averageMet(d, cat) * 1.1;
        return (int) (Math.round(tdee / 10.0) * 10);
    }

    /** The diet's daily kcal: expenditure less a deficit (losing), plus a surplus (gaining), or equal (follow-up), to 50 kcal. */
    static int kcalDiet(int kcalDay, Store.Diet d, Catalog cat) {
        double now = d.currentWeight();
        double kcal;
        if (d.followup == 1 || Math.abs(now - d.targetWeight) < 0.5) kcal = kcalDay;
        else if (now > d.targetWeight) kcal = kcalDay - cat.number("deficitKcal");
        else kcal = kcalDay + cat.number("surplusKcal");
        kcal = Math.max(kcal, cat.number("minKcal"));
        return (int) (Math.round(kcal / 50.0) * 50);
    }

    /** Recomputes and stores kcalDay and kcalDiet; true when the diet's kcal changed. */
    static boolean recompute(Store.User u, Store.Diet d, Catalog cat, LocalDate today) {
        int before = d.kcalDiet;
        d.kcalDay = kcalDay(u, d, cat, today);
        d.kcalDiet = kcalDiet(d.kcalDay, d, cat);
        return before != d.kcalDiet;
    }

    /** Weeks to the target at kgPerWeek. */
    static int targetWeeks(Store.Diet d, Catalog cat) {
        return (int) Math.ceil(Math.abs(d.startWeight - d.targetWeight) / cat.number("kgPerWeek"));
    }

    /** The weight the diet expects on a date: from the start weight towards the target at kgPerWeek. */
    static double expectedWeight(Store.Diet d, Catalog cat, LocalDate date) {
        long days = Math.max(0, ChronoUnit.DAYS.between(d.created.toLocalDate(), date));
        double gap = d.targetWeight - d.startWeight;
        double moved = Math.min(Math.abs(gap), cat.number("kgPerWeek") * days / 7.0);
        return d.startWeight + Math.signum(gap) * moved;
    }

    static Double bmi(Double weight, Double height) {
        if (weight == null || height == null || height <= 0) return null;
        double m = height / 100.0;
        return Math.round(weight / (m * m) * 10) / 10.0;
    }

    /**
     * Body-type index 1..6 from BMI (under 20, 20 to 25, over 25) and waist-to-hip ratio (odd: fat
     * kept on the hips; even: around the waist, above 0.95 for men or 0.85 for women).
     */
    static int somatotype(double bmi, double waist, double hip, Integer gender) {
        int build = bmi < 20 ? 0 : bmi <= 25 ? 1 : 2;
        double limit = gender != null && gender == 1 ? 0.95 : 0.85;
        return build * 2 + (waist / hip > limit ? 2 : 1);
    }

    static String kg(double w) {
        return String.format(java.util.Locale.ROOT, "%.1f", w);
    }
}
