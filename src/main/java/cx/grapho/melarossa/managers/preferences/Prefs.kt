package cx.grapho.melarossa.managers.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the SharedPreferences-backed settings classes. A subclass declares its values as
 * delegated properties, and each value is stored under its property name unless a key is given.
 * withInit must be called before any property is read or written.
 */
abstract class Prefs {

    internal lateinit var sharedPreferences: SharedPreferences

    /**
     * Opens the preferences file. Without a file name the app's default preferences file is used;
     * Mela4Preferences passes the version 4 file "myPrefs".
     */
    fun withInit(context: Context, fileName: String? = null) {
        sharedPreferences = context.getSharedPreferences(
            fileName ?: "${context.packageName}_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * A String value stored under the property name; null while nothing is stored, and writing
     * null removes the key.
     */
    fun stringPref(): PrefDelegate<String> =
        object : PrefDelegate<String>(null, null) {
            override fun read(prefs: SharedPreferences, key: String) = prefs.getString(key, null)
            override fun write(editor: SharedPreferences.Editor, key: String, value: String) {
                editor.putString(key, value)
            }
        }

    /**
     * A Boolean value stored under the property name; null while nothing is stored, and writing
     * null removes the key.
     */
    fun booleanPref(): PrefDelegate<Boolean> =
        object : PrefDelegate<Boolean>(null, null) {
            override fun read(prefs: SharedPreferences, key: String) = prefs.getBoolean(key, false)
            override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) {
                editor.putBoolean(key, value)
            }
        }
}

/**
 * Reads and writes one key of the Prefs it is declared in. The key is the given one, or the
 * property name when that is null.
 */
abstract class PrefDelegate<T : Any>(
    private val key: String?,
    private val defaultValue: T?
) : ReadWriteProperty<Prefs, T?> {

    protected abstract fun read(prefs: SharedPreferences, key: String): T?

    protected abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

    override fun getValue(thisRef: Prefs, property: KProperty<*>): T? {
        val prefs = thisRef.sharedPreferences
        val name = key ?: property.name
        return if (prefs.contains(name)) read(prefs, name) ?: defaultValue else defaultValue
    }

    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: T?) {
        val editor = thisRef.sharedPreferences.edit()
        val name = key ?: property.name
        if (value == null) {
            editor.remove(name)
        } else {
            write(editor, name, value)
        }
        editor.apply()
    }
}

/**
 * Keeps an object as its Gson JSON text. A stored text that no longer parses as clazz reads as
 * defaultValue.
 */
class GenericPrefDelegate<T : Any>(
    key: String?,
    defaultValue: T?,
    private val clazz: Class<T>
) : PrefDelegate<T>(key, defaultValue) {

    override fun read(prefs: SharedPreferences, key: String): T? =
        try {
            prefs.getString(key, null)?.let { gson.fromJson(it, clazz) }
        } catch (e: Exception) {
            null
        }

    override fun write(editor: SharedPreferences.Editor, key: String, value: T) {
        editor.putString(key, gson.toJson(value, clazz))
    }

    companion object {
        private val gson = Gson()
    }
}
