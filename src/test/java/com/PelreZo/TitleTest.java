/*
 * Checks that each of the info screen's three buttons sets one of M.bOpen, M.bCenter and
 * M.bDisable and clears the other two, and that a cleared level is saved so that a fresh launch
 * shows it unlocked and Resume brings it back.
 */
package com.PelreZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleTest extends GameTest {
	@Test
	public void disableScreenButtons() {
		launch();
		tap(layer(StartLayer.class).menuItemI);
		Disable disable = layer(Disable.class);
		// newopen is hidden until open has been chosen once.
		assertFalse(disable.newopen.getVisible());
		tap(disable.open);
		assertTrue(M.bOpen && !M.bCenter && !M.bDisable);

		tap(layer(StartLayer.class).menuItemI);
		disable = layer(Disable.class);
		assertTrue(disable.newopen.getVisible());
		tap(disable.newopen);
		tap(layer(StartLayer.class).menuItemI);

		tap(layer(Disable.class).center);
		assertTrue(!M.bOpen && M.bCenter && !M.bDisable);
		tap(layer(StartLayer.class).menuItemI);
		tap(layer(Disable.class).disable);
		assertTrue(!M.bOpen && !M.bCenter && M.bDisable);
		layer(StartLayer.class);
	}

	@Test
	public void clearedLevelIsSavedAndResumed() {
		launch();
		StartLayer title = layer(StartLayer.class);
		// With no game saved yet, Resume keeps the title.
		tap(title.menuItemResum);
		assertSame(title, layer(StartLayer.class));
		PlayLayer play = levelOne();
		tap(240, 100);
		for (Boxs box : play.m_Boxs)
			box.bHit = true;
		// Setting lives to 2 before the level ends shows that the restored count is the saved one.
		M.g_nLive = 2;
		frames(3);
		layer(ThirdLayer.class);
		int score = M.g_nScore;
		// The activity is destroyed, so what the new launch shows comes from what saveScore
		// stored.
		controller.pause().stop().destroy();

		launch();
		tap(layer(StartLayer.class).menuItemNewGame);
		SecondLayer levels = layer(SecondLayer.class);
		// Only level 2 is newly open; level 3 stays locked.
		assertFalse(levels.spLock[1].getVisible());
		assertTrue(levels.spLock[2].getVisible());
		tap(levels.spBack);
		tap(layer(StartLayer.class).menuItemResum);
		play = layer(PlayLayer.class);
		assertEquals(2, M.g_nLevel);
		assertEquals(score, M.g_nScore);
		assertEquals(2, M.g_nLive);
		assertEquals(M.BoxType.box_b, play.m_Boxs.get(0).type);
	}
}
