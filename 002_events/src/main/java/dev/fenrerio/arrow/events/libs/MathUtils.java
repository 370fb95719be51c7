/*
 * Fills command templates for a Pokémon in two steps. First, named placeholders become the
 * player's name and the Pokémon's details. Then each {calc=...} span is evaluated with exp4j over
 * the level, evolution and typecount numbers and replaced by the rounded integer. The counting and
 * type-listing helpers feed both steps.
 */
package dev.fenrerio.arrow.events.libs;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import dev.fenrerio.arrow.events.ArrowEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

import net.minecraft.class_3222;
import net.objecthunter.exp4j.ExpressionBuilder;

public class MathUtils {

    /**
     * Every map key is declared as a variable before building, so a formula naming any other
     * identifier fails in build and throws.
     */
    public static double calculateDouble(String equation, Map<String,Double> variables) {
        return new ExpressionBuilder(equation).variables(variables.keySet()).build().setVariables(variables).evaluate();
    }

    /**
     * Values are widened to double and the result is rounded half up, e.g. "level/2" with level 5
     * gives 2.5, then 3.
     */
    public static int calculateInteger(String equation, Map<String,Integer> variables) {
        Map<String,Double> doubleVariables = new HashMap<>();
        variables.forEach((key,value)-> doubleVariables.put(key, (double)value));
        return (int) Math.round(calculateDouble(equation, doubleVariables));
    }

    public static String calculateCommand(String command, class_3222 player, Pokemon pokemon) {
        Map<String,Integer> variables = new HashMap<>();
        variables.put("level", pokemon.getLevel());
        variables.put("evolution", countPreEvolutions(pokemon.getSpecies()));
        variables.put("typecount", countTypes(pokemon.getSpecies()));

        String parsedCommand = command
                .replace("{player}", player.method_7334().getName())
                .replace("{level}", String.valueOf(variables.get("level")))
                .replace("{evolution}", String.valueOf(variables.get("evolution")))
                .replace("{typecount}", String.valueOf(variables.get("typecount")))
                .replace("{species}", pokemon.getSpecies().getName())
                .replace("{ability}", pokemon.getAbility().getDisplayName())
                .replace("{nature}", pokemon.getNature().getDisplayName())
                .replace("{types}",listTypes(pokemon))
        ;

        // Runs after the placeholders, so "{calc={level}*2}" is already "{calc=5*2}" here; the
        // lazy group stops at the first closing brace.
        Pattern pattern = Pattern.compile("\\{calc=(.*?)}");
        Matcher matcher = pattern.matcher(parsedCommand);
        StringBuilder sb = new StringBuilder();

        while (matcher.find()) {
            // Lower-casing lets "Level" match the variable level, e.g. level 12 and
            // "{calc=Level*2}" give "24".
            String formula = matcher.group(1).toLowerCase().trim();
            try {
                int result = calculateInteger(formula, variables);
                matcher.appendReplacement(sb, String.valueOf(result));
            } catch (Exception e) {
                ArrowEvents.LOGGER.error(e.toString());
                matcher.appendReplacement(sb, "[Error in fomula]");
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Counts the stage in the evolution chain: a species with no pre-evolution is 1, its evolution
     * 2, the next 3.
     */
    public static int countPreEvolutions(Species species) {
        if(species.getPreEvolution() == null) return 1;
        return 1 + countPreEvolutions(species.getPreEvolution().getSpecies());
    }

    public static int countTypes(Species species) {
        int types = 0;
        for(ElementalType ignored : species.getTypes()) {
            types++;
        }
        return types;
    }

    /**
     * Joins type names with ", " and puts " and " before the last: one type gives "A", two give "A
     * and B", three give "A, B and C", and no types give "".
     */
    public static String listTypes(Pokemon pokemon) {
        List<ElementalType> typeList = StreamSupport.stream(pokemon.getTypes().spliterator(), false).toList();

        StringBuilder sb = new StringBuilder();

        for(ElementalType type : typeList) {
            if(typeList.getLast().equals(type) && !sb.isEmpty()) {
                sb.append(" and ");
            } else if(!typeList.getFirst().equals(type)) {
                sb.append(", ");
            }
            sb.append(type.getName());
        }

        return sb.toString();
    }
}
