/*
 * Hooks the register method of each command passed to register into the loader's command
 * registration callback, so it runs whenever commands are registered; init adds the reload
 * command.
 */
package dev.fenrerio.arrow.events.registries;

import dev.fenrerio.arrow.events.commands.EventReloadCommand;
import dev.fenrerio.arrow.events.commands.ICommandBase;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class EventCommandRegistry {

    public static void init() {
        register(new EventReloadCommand());
    }

    private static void register(ICommandBase command) {
        CommandRegistrationCallback.EVENT.register(command::register);
    }
}
