/*
 * Popup announcing that a node type was unlocked: the PopupScreen text names the type, and render
 * draws that type's shape in white on top of the popup.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Shape;

public class TypeRewardScreen extends PopupScreen {

    private final int type;

    TypeRewardScreen(int type) {
        super("\n \n \n \n " + Node.getStringType(type) + "\n \n " + Language.get("end.unlocked"), "Nice", null, 140);
        this.type = type;
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        super.render(batch, shapeRenderer);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.WHITE);
        // The shape is placed at offset (425, 550) from positionFrame with a 150 by 150 size, so
        // it moves with the frame.
        Shape.render(shapeRenderer, type, 150 + 150 + 125f + positionFrame.x, 400 + 150 + positionFrame.y,
                150, 150);
        shapeRenderer.end();
    }

}
