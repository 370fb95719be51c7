// Stand-in for Cobblemon's BattleVictoryEvent: a battle has ended; its winning and losing sides.
package com.cobblemon.mod.common.api.events.battles;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;

import java.util.List;

public record BattleVictoryEvent(List<BattleActor> getWinners, List<BattleActor> getLosers) {
}
