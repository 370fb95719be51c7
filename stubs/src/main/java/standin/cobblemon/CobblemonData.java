// Stand-in for Cobblemon's data loading: reads the stand-in's small table of types, abilities, natures, moves and species (standin/cobblemon.json).
package standin.cobblemon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class CobblemonData {
    private static final JsonObject DATA = read();

    private CobblemonData() {}

    private static JsonObject read() {
        try (InputStream in = CobblemonData.class.getClassLoader().getResourceAsStream("standin/cobblemon.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read Cobblemon's data", e);
        }
    }

    /** One section of the table: "types", "abilities", "natures", "moves" or "species". */
    public static JsonElement get(String section) {
        return DATA.get(section);
    }
}
