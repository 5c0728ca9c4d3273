package cx.grapho.melarossa.util.http;

/**
 * A name/value pair.
 *
 */
public interface NameValuePair {

	/**
	 * The name half of the pair; getValue returns the value paired with it.
	 */
	String getName();

	String getValue();

}
