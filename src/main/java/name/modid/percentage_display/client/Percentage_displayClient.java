/*
 * Registers three client hooks at start-up. A key binding, polled at the end of each tick, sends
 * the player one text line per damageable worn armour piece and held item, giving damage and uses
 * left. A tooltip callback appends uses left and a percentage. A HUD callback draws percentages
 * over the hotbar, a bar under the selected slot, a scaled armour panel in the bottom-left corner
 * and the offhand percentage. Every hook reads PDConfig.get() each time it runs, so changes from
 * the settings screen take effect on the next frame.
 */
package name.modid.percentage_display.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class Percentage_displayClient implements ClientModInitializer {

    private static final boolean DEBUG = false;

    /**
     * Added to the hotbar base position; at 0 the text stays on the default hotbar layout.
     */
    private static final int OFFSET_X = 0;
    private static final int OFFSET_Y = 0;

    private static final int COLOR_GREEN  = 0xFF55FF55;
    private static final int COLOR_YELLOW = 0xFFFFFF55;
    private static final int COLOR_RED    = 0xFFFF5555;
    private static final int COLOR_ORANGE = 0xFFFFAA00;
    private static final int COLOR_WHITE  = 0xFFFFFFFF;

    private static final int D_COLOR_GREEN  = 0xFF2FA02F;
    private static final int D_COLOR_YELLOW = 0xFFB0B02F;
    private static final int D_COLOR_RED    = 0xFFA02F2F;
    private static final int D_COLOR_ORANGE = 0xFFB06A1A;
    private static final int D_COLOR_WHITE  = 0xFFE0E0E0;

    /**
     * Percentages at or below 30 are red, 31 to 60 yellow, and above 60 green; for example, 45% is
     * yellow.
     */
    private static final int THRESH_YELLOW = 60;
    private static final int THRESH_RED = 30;

    // armor icons blink at or below this percentage
    private static final int THRESH_BLINK = 20;

    @Override
    public void onInitializeClient() {
        // The returned binding is kept in this local and captured by the tick handler, which is
        // the only place it is polled.
        class_304 showDamageKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Show Damage/Uses (K)", 75, "% Display"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every read below goes through field_1724, so the tick is skipped while it is null.
            if (client.field_1724 == null) return;

            // The loop repeats for as long as method_1436 returns true, so each press handled here
            // prints a full report.
            while (showDamageKey.method_1436()) {
                // Fixed slot order; the armour panel uses the same order for its top-to-bottom
                // stacking.
                class_1304[] order = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
                for (class_1304 slot : order) {
                    class_1799 st = client.field_1724.method_6118(slot);
                    // Empty stacks and stacks for which method_7963 is false are skipped, so those
                    // slots print nothing.
                    if (!st.method_7960() && st.method_7963()) {
                        int max = st.method_7936();
                        int dmg = st.method_7919();
                        // Clamped so uses left never prints as negative when damage is above the
                        // maximum.
                        int left = Math.max(0, max - dmg);
                        client.field_1724.method_7353(class_2561.method_43470(slot.method_5923().toUpperCase() + ": damage=" + dmg + ", uses left=" + left), false);
                    }
                }

                class_1799 main = client.field_1724.method_6047();
                if (!main.method_7960() && main.method_7963()) {
                    int max = main.method_7936();
                    int dmg = main.method_7919();
                    int left = Math.max(0, max - dmg);
                    client.field_1724.method_7353(class_2561.method_43470("Main hand: damage=" + dmg + ", uses left=" + left), false);
                }

                class_1799 off = client.field_1724.method_6079();
                if (!off.method_7960() && off.method_7963()) {
                    int max = off.method_7936();
                    int dmg = off.method_7919();
                    int left = Math.max(0, max - dmg);
                    client.field_1724.method_7353(class_2561.method_43470("Offhand: damage=" + dmg + ", uses left=" + left), false);
                }
            }
        });

        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            if (!PDConfig.get().showTooltips) return;
            if (stack != null && !stack.method_7960() && stack.method_7963()) {
                int max = stack.method_7936();
                int usesLeft = max - stack.method_7919();
                // For example, max 250 and damage 100 give 150 uses left, and 150 * 100 / 250 =
                // 60%.
                int pct = Math.round(usesLeft * 100f / max);
                // When no uses are left, or fewer than none, BROKEN is shown instead of a
                // percentage.
                if (usesLeft > 0) lines.add(class_2561.method_43470("Uses left: " + usesLeft + " (" + pct + "%)"));
                else lines.add(class_2561.method_43470("Uses left: 0 (BROKEN)"));
            }
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Both are read below, field_1687 for the blink timer, so the frame is skipped if
            // either is missing.
            if (client.field_1724 == null || client.field_1687 == null) return;

            int screenWidth = context.method_51421();
            int screenHeight = context.method_51443();
            if (!PDConfig.get().enableHud) return;
            PDConfig cfg = PDConfig.get();

            // Base hotbar coords (left edge, top)
            int hotbarWidth = 182;
            // With a screen 480 wide, baseX = (480 - 182) / 2 = 149; baseY is 22 above the bottom
            // edge.
            int baseX = (screenWidth - hotbarWidth) / 2;
            int baseY = screenHeight - 22;
            baseX += OFFSET_X;
            baseY += OFFSET_Y;

            // vertical offset of the text inside the hotbar
            final int innerYOffset = 14;
            // Clamped again here so a hand-edited JSON value cannot push the scale outside
            // 0.5..1.5.
            final float scale = Math.max(0.5f, Math.min(1.5f, cfg.hotbarScale));

            // blink state (alternate every 10 ticks)
            long time = client.field_1687.method_8510();
            // Integer division: values 0 to 9 give on, 10 to 19 off, and 20 to 29 on again.
            boolean blinkOn = (time / 10) % 2 == 0;

            // find selected hotbar slot
            int selected = client.field_1724.method_31548().method_7395(client.field_1724.method_6047());

            if (cfg.showHotbar) {
                for (int i = 0; i < 9; i++) {
                    class_1799 stack = client.field_1724.method_31548().method_5438(i);
                    if (stack.method_7960() || !stack.method_7963()) continue;

                    int maxDurability = stack.method_7936();
                    int durability = maxDurability - stack.method_7919();
                    int percent = Math.round(durability * 100f / maxDurability);
                    // Items with little wear round up and are skipped; max 1561 with damage 5
                    // gives 1556 * 100 / 1561 = 99.68, which rounds to 100.
                    if (percent >= 100) continue;

                    int color;
                    if (percent <= THRESH_RED) color = COLOR_RED;
                    else if (percent <= THRESH_YELLOW) color = COLOR_YELLOW;
                    else color = COLOR_GREEN;

                    // When highlighting is on, white replaces the band colour for the selected
                    // slot only.
                    if (cfg.highlightSelected && i == selected) color = COLOR_WHITE;

                    // draw text scaled inside push/pop
                    String text = percent + "%";
                    class_2561 t = class_2561.method_43470(text);
                    int textWidth = client.field_1772.method_27525(t);

                    int slotCenterX = baseX + i * 20 + 10;
                    // Slot i is centred at baseX + 20i + 10. With text 20 wide at scale 0.75, the
                    // text's left edge is that centre + 2 - 7.5 in screen pixels.
                    float scaledX = slotCenterX + 2 - (textWidth / 2f * scale);
                    float scaledY = baseY + innerYOffset;

                    context.method_51448().pushMatrix();
                    context.method_51448().scale(scale, scale);

                    // Inside the scaled matrix, screen positions are divided by scale so they land
                    // where intended. The backdrop pads the text by 2 pixels on each side and 1
                    // pixel above and below.
                    int bx = (int) (scaledX / scale) - 2;
                    int by = (int) (scaledY / scale) - 1;
                    int bw = textWidth + 4;
                    int bh = client.field_1772.field_2000 + 2;
                    context.method_25294(bx, by, bx + bw, by + bh, 0x66000000);

                    context.method_27535(client.field_1772, t, (int) (scaledX / scale), (int) (scaledY / scale), color);
                    // Popping restores unscaled drawing for the bar and the panels that follow.
                    context.method_51448().popMatrix();
                }
            }

            // draw selected-slot durability bar under the slot's item, in the hotbar's bottom 2px, no number
            if (selected >= 0 && selected < 9) {
                class_1799 sel = client.field_1724.method_31548().method_5438(selected);
                if (!sel.method_7960() && sel.method_7963()) {
                    int maxS = sel.method_7936();
                    int curS = Math.max(0, maxS - sel.method_7919());
                    int pctS = maxS > 0 ? Math.round(curS * 100f / maxS) : 0;

                    int barW = 14;
                    int barH = 2;
                    // For example, slot 3 gives slotX = baseX + 60 and barX = baseX + 63, and the
                    // bar covers rows baseY + 20 to baseY + 22.
                    int slotX = baseX + selected * 20;
                    int barX = slotX + 3;
                    // Drawn unscaled, 20 below the hotbar top, so it ends at its bottom edge, and 3px
                    // in from the slot's left edge.
                    int barY = baseY + 20;

                    // background
                    context.method_25294(barX, barY, barX + barW, barY + barH, 0x66000000);
                    // fill and color following thresholds
                    int fillW = maxS > 0 ? Math.round(barW * ((float) curS / maxS)) : 0;
                    // Fill width is proportional: 150 of 250 gives round(14 * 0.6) = 8 pixels. A
                    // zero width is skipped below.
                    int c = pctS <= THRESH_RED ? COLOR_RED : (pctS <= THRESH_YELLOW ? COLOR_YELLOW : COLOR_GREEN);
                    if (fillW > 0) context.method_25294(barX, barY, barX + fillW, barY + barH, c);
                }
            }

            // Armor panel bottom-left (vertical stack with bars + uses)
            if (cfg.showArmor) {
                final int margin = 2;
                final int barW = 36;
                final int barH = 2;
                // Clamped to the same 0.4..1.0 range as the settings buttons, guarding against
                // values edited into the file.
                final float armorScale = Math.max(0.4f, Math.min(1.0f, PDConfig.get().armorScale));

                class_1304[] order = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
                class_1799[] equipped = new class_1799[4];
                int count = 0;
                for (class_1304 slot : order) {
                    class_1799 st = client.field_1724.method_6118(slot);
                    // Non-empty slots are packed to the front in order, so an empty slot leaves no
                    // gap in the panel.
                    if (!st.method_7960()) equipped[count++] = st;
                }
                if (count > 0) {
                    // Each entry is 24 units times the scale; at 0.6 that is round(14.4) = 14, so
                    // three items start at screenHeight - 2 - 42 and stack down to the margin.
                    int entryH = Math.round((18 + barH + 4) * armorScale);
                    int panelTopY = screenHeight - margin - (entryH * count);
                    int x = margin;

                    // draw scaled icons (scale by armorScale)
                    float inv = 1f / armorScale;

                    context.method_51448().pushMatrix();
                    context.method_51448().scale(armorScale, armorScale);

                    for (int i = 0; i < count; i++) {
                        class_1799 armor = equipped[i];
                        // Items without durability count as full, so they never blink.
                        int max = 0, cur = 0, pct = 100;
                        boolean damageable = armor.method_7963();
                        if (damageable) {
                            max = armor.method_7936();
                            cur = Math.max(0, max - armor.method_7919());
                            pct = max > 0 ? Math.round(cur * 100f / max) : 0;
                        }
                        int color = (pct <= THRESH_RED) ? COLOR_RED : (pct <= THRESH_YELLOW) ? COLOR_YELLOW : COLOR_GREEN;

                        int y = panelTopY + i * entryH;
                        int sx = Math.round(x * inv);
                        int sy = Math.round(y * inv);

                        // decide whether to draw armor icon (blink at <= THRESH_BLINK when enabled)
                        boolean lowArmor = pct <= THRESH_BLINK;
                        boolean drawIcon = true;
                        // With blinking on and wear at or below 20%, the icon appears only on
                        // frames where blinkOn is true; the bar and the number are still drawn.
                        if (lowArmor && PDConfig.get().blinkHotbar) drawIcon = blinkOn;

                        if (drawIcon) {
                            context.method_51427(armor, sx, sy);
                        }

                        if (damageable) {
                            // Offsets and bar sizes are multiplied by inv, so after scaling they
                            // stay at fixed screen sizes (18, 14, 36 and 2 pixels) while the icon
                            // and the text shrink.
                            int barX = sx + Math.round(18f * inv);
                            int barY = sy + Math.round(14f * inv);
                            int sBarW = Math.round(barW * inv);
                            int sBarH = Math.round(barH * inv);

                            context.method_25294(barX, barY, barX + sBarW, barY + sBarH, 0x66000000);
                            int fillW = max > 0 ? Math.round(sBarW * ((float) cur / max)) : 0;
                            if (fillW > 0) context.method_25294(barX, barY, barX + fillW, barY + sBarH, color);

                            class_2561 usesText = class_2561.method_43470(String.valueOf(cur));
                            int ux = barX + sBarW + Math.round(4f * inv);
                            int uy = barY - Math.round(4f * inv);
                            context.method_27535(class_310.method_1551().field_1772, usesText, ux, uy, COLOR_WHITE);
                        }
                    }

                    context.method_51448().popMatrix();
                }
            }

            // Offhand - left of main hotbar, scaled by hotbarScale
            class_1799 offhand = client.field_1724.method_6079();
            if (cfg.showOffhand && !offhand.method_7960() && offhand.method_7963()) {
                int max = offhand.method_7936();
                int cur = max - offhand.method_7919();
                int pct = Math.round(cur * 100f / max);
                int color = pct <= THRESH_RED ? COLOR_RED : (pct <= THRESH_YELLOW ? COLOR_YELLOW : COLOR_GREEN);

                // "0%!" marks a stack whose percentage rounds to 0 even though it may have a few
                // uses left.
                String label = (pct == 0) ? "0%!" : (pct + "%");
                class_2561 t = class_2561.method_43470(label);
                int textWidth = client.field_1772.method_27525(t);

                int offhandCenterX = baseX - 19; // slightly left of first hotbar slot
                // Same centring and unscaling as the hotbar text, around a centre 19 pixels left
                // of the hotbar's left edge.
                float scaledX = offhandCenterX + 2 - (textWidth * scale * 0.5f);
                float scaledY = baseY + innerYOffset;

                context.method_51448().pushMatrix();
                context.method_51448().scale(scale, scale);

                int bx = (int) (scaledX / scale) - 2;
                int by = (int) (scaledY / scale) - 1;
                int bw = textWidth + 4;
                int bh = client.field_1772.field_2000 + 2;
                context.method_25294(bx, by, bx + bw, by + bh, 0x66000000);

                context.method_27535(client.field_1772, t, (int) (scaledX / scale), (int) (scaledY / scale), color);
                context.method_51448().popMatrix();
            }

            // Elytra is integrated into ARMOR panel with blinking icon and 'uses' display.
        });
    }
}
