package cx.grapho.melarossa.model;

/**
 * One activity row of B03: a daily seek bar, a weekly seek bar, or a weekly seek bar with a list
 * of activities to choose from. The label holds the time as shown, the progress its notch.
 */
public class DailyWeeksModel {
    public enum TYPE { SEEKBAR_TYPE, SEEKBAR_COMBOBOX_TYPE, SEEKBAR_WEEKLY }

    private TYPE type;
    private String name;
    private String id;
    private String index;
    private String typeActicity;
    private int progresSeekbar;
    private String labelSeelbar;

    public TYPE getType() { return type; }
    public void setType(TYPE type) { this.type = type; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }

    /** "daily" or "weekly". */
    public void setTypeActicity(String typeActicity) { this.typeActicity = typeActicity; }

    public int getProgresSeekbar() { return progresSeekbar; }
    public void setProgresSeekbar(int progresSeekbar) { this.progresSeekbar = progresSeekbar; }

    public String getLabelSeelbar() { return labelSeelbar; }
    public void setLabelSeelbar(String labelSeelbar) { this.labelSeelbar = labelSeelbar; }
}
