// Stand-in for Cobblemon's BattleActor: one side's participant in a battle.
package com.cobblemon.mod.common.api.battles.model.actor;

public abstract class BattleActor {
}
