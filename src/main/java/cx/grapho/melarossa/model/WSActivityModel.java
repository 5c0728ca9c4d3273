package cx.grapho.melarossa.model;

/**
 * An activity of a weekly row's list, as the server sends it: its ID, its name (shown in the
 * spinner) and the index of the row it belongs to.
 */
public class WSActivityModel {
    private final String id;
    private final String name;
    private final String index;

    public WSActivityModel(String id, String name, String index) {
        this.id = id;
        this.name = name;
        this.index = index;
    }

    public String getId() { return id; }

    public String getIndex() { return index; }

    @Override
    public String toString() { return name; }
}
