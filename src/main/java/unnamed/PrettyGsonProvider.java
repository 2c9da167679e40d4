package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson that Convert.formatJson prints with: pretty printing, one shared instance.
 */
public class PrettyGsonProvider {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Gson get() {
        return GSON;
    }
}
