package com.dalnoza.game.core

/** Named lambda (zero-arg) for the beam SFX thunk. */
private val beamOblivionSfx: () -> Unit = {
    SoundManager.playSFX(
        "sfx_weapon_oblivion_beam",
        SoundManager.getWeaponSfxVolume("oblivion_beam")
    )
}
