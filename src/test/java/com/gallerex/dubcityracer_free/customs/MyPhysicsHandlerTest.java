/*
 * At velocity 100 a step is 10 units, and time short of a step carries over. 0.05 s moves nothing,
 * 0.11 s in all moves 10, and 0.01 + 0.25 s moves 20 more.
 */
package com.gallerex.dubcityracer_free.customs;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class MyPhysicsHandlerTest {
	@Test
	public void movesInWholeStepsAndCarriesLeftoverTime() {
		Rectangle entity = new Rectangle(0, 0, 1, 1);
		MyPhysicsHandler handler = new MyPhysicsHandler(entity, 10);
		handler.setVelocityX(100);

		handler.onUpdate(0.05f);
		assertEquals(0, entity.getX(), 1e-3);
		handler.onUpdate(0.06f);
		assertEquals(10, entity.getX(), 1e-3);
		handler.onUpdate(0.25f);
		assertEquals(30, entity.getX(), 1e-3);
	}
}
