/*
 * Tracks the user's terminals, the selected terminal id (-1 means none) and the selected
 * TerminalInfo. The list is loaded lazily from StringStore JSON and written back by setTerminals.
 * The selected id is kept in PrefsCache under a per-user key, so each user has a separate
 * selection. setCurrentTerminal also saves the chosen terminal as JSON.
 */
package cn.com.milalix.prpen;

import android.content.Context;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.util.PrefsCache;
import cn.com.milalix.prpen.util.StringStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TerminalManager2 {
    private List<TerminalInfo> terminals = new ArrayList<>();
    private long terminalId = -1;
    private TerminalInfo currentTerminal;

    public static String getUserKey() {
        // The key is the user's id followed by "user". Preference keys built from it stay separate
        // per account.
        return AccountManager.getInstance().getUser() != null ? AccountManager.getInstance().getUser().getId() + "user" : "noLogin";
    }

    public long getSavedTerminalId(Context context) {
        return PrefsCache.getLong2(context, getUserKey() + "e", -1);
    }

    public List<TerminalInfo> getTerminals() {
        // The list reloads whenever it is empty, so an empty store is read again on each call. A
        // parse failure is swallowed and leaves the list empty. The internal list is returned
        // itself, and updateTerminal and removeCurrentTerminal change it in place.
        if (terminals.isEmpty()) {
            String terminalsStr = StringStore.loadTerminals(PrpenApplication.getInstance());
            List<TerminalInfo> localTerminals = null;
            try {
                localTerminals = PrpenApplication.getInstance().gson.fromJson(terminalsStr, new TerminalListType(this).getType());
            } catch (Exception ignored) {
            }
            if (localTerminals != null) {
                terminals.clear();
                terminals.addAll(localTerminals);
            }
        }
        return terminals;
    }

    public void selectTerminal(long terminalId) {
        this.terminalId = terminalId;
        if (this.terminalId == -1) {
            clearSavedTerminalId(PrpenApplication.getInstance());
        } else {
            saveTerminalId(PrpenApplication.getInstance(), terminalId);
            // The lookup runs only when the cached terminal does not already have this id. If no
            // listed terminal matches, currentTerminal stays null while the id is still saved.
            if (currentTerminal == null || currentTerminal.getId() != terminalId) {
                currentTerminal = null;
                for (TerminalInfo terminal : getTerminals()) {
                    if (terminal.getId() == this.terminalId) {
                        currentTerminal = terminal;
                        setCurrentTerminal(terminal);
                        break;
                    }
                }
            }
        }
    }

    public void saveTerminalId(Context context, long terminalId) {
        PrefsCache.putLong2(context, getUserKey() + "e", terminalId);
    }

    public void setCurrentTerminal(TerminalInfo terminal) {
        if (terminal == null) {
            StringStore.saveCurrentTerminal(PrpenApplication.getInstance(), "");
            currentTerminal = null;
        } else {
            currentTerminal = terminal;
            StringStore.saveCurrentTerminal(PrpenApplication.getInstance(), PrpenApplication.getInstance().gson.toJson(terminal));
            if (terminalId != currentTerminal.getId()) {
                terminalId = currentTerminal.getId();
            }
        }
    }

    public void setTerminals(List<TerminalInfo> caches) {
        // When given the internal list itself, as updateTerminal and removeCurrentTerminal do,
        // clearing first would empty the source too. So the contents stay as they are, and the
        // JSON save below is what takes effect.
        if (caches != terminals) {
            terminals.clear();
            terminals.addAll(caches);
        } else {
            for (TerminalInfo terminal : caches) {
                if (!terminals.contains(terminal)) {
                    terminals.add(terminal);
                }
            }
        }
        StringStore.saveTerminals(PrpenApplication.getInstance(), PrpenApplication.getInstance().gson.toJson(terminals));
    }

    public TerminalInfo getCurrentTerminal() {
        // With nothing cached, the in-memory id is replaced by the saved one, which may be -1.
        if (currentTerminal == null) {
            terminalId = getSavedTerminalId(PrpenApplication.getInstance());
        }

        if (terminalId != -1 && currentTerminal == null) {
            for (TerminalInfo terminal : getTerminals()) {
                if (terminal.getId() == terminalId) {
                    currentTerminal = terminal;
                    break;
                }
            }
        }
        return currentTerminal;
    }

    public void updateTerminal(TerminalInfo terminal) {
        List<TerminalInfo> list = getTerminals();
        // Every entry with a matching id is replaced, not only the first.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == terminal.getId()) {
                list.set(i, terminal);
            }
        }
        setTerminals(list);
        // getTerminalId may pick the first terminal here, so updating that terminal also makes it
        // the stored current one.
        if (terminal.getId() == getTerminalId()) {
            setCurrentTerminal(terminal);
        }
    }

    public void clearSavedTerminalId(Context context) {
        PrefsCache.remove2(context, getUserKey() + "e");
    }

    public long getTerminalId() {
        // This falls back to the first terminal but does not persist the choice. Example: with no
        // saved id and terminals with ids 7 and 9, it returns 7.
        if (terminalId == -1 && getCurrentTerminal() == null && !getTerminals().isEmpty()) {
            terminalId = terminals.get(0).getId();
        }
        return terminalId;
    }

    public void removeCurrentTerminal() {
        // The current object's id is used only when no id is set. Otherwise terminalId wins, even
        // if currentTerminal differs.
        final long currentId = terminalId == -1 && currentTerminal != null ? currentTerminal.getId() : terminalId;
        Iterator<TerminalInfo> iterator = getTerminals().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == currentId) {
                iterator.remove();
                break;
            }
        }
        setTerminals(terminals);
        // Clears the saved id and then the stored current terminal, leaving nothing selected.
        selectTerminal(-1);
        setCurrentTerminal(null);
    }
}
