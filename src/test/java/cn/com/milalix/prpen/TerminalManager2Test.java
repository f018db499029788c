/*
 * Checks how the chosen pen is kept across manager instances: a new list defaults to the first
 * pen, an explicit choice survives a fresh TerminalManager2, and removing the current pen falls
 * back to pen 1, which a further new instance also sees.
 */
package cn.com.milalix.prpen;

import android.app.Application;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalManager2Test {

    @Test
    public void savedChoiceWinsOverFirstPen() {
        // Runs before any manager is built; every later assertion relies on state the managers
        // persist and reload.
        new PrpenApplication().attachBaseContext(RuntimeEnvironment.getApplication());
        TerminalManager2 manager = new TerminalManager2();
        manager.setTerminals(Arrays.asList(new TerminalInfo(1), new TerminalInfo(2)));
        // No choice saved yet, so the first pen in the list is current.
        assertEquals(1, manager.getTerminalId());
        manager.selectTerminal(2);
        assertEquals(2, manager.getCurrentTerminal().getId());

        // A second instance models an app restart: it must load the saved choice rather than
        // default to the first pen.
        TerminalManager2 restarted = new TerminalManager2();
        assertEquals(2, restarted.getTerminalId());
        assertEquals(2, restarted.getCurrentTerminal().getId());

        restarted.removeCurrentTerminal();
        assertEquals(1, restarted.getTerminalId());
        // The fallback is persisted too, not only held in the instance.
        assertEquals(1, new TerminalManager2().getTerminalId());
    }
}
