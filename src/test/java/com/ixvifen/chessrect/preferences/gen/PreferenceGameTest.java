/*
 * Tests the saved-games table through its bridge and its native interface. The bridge holds one
 * working row of fields: setters fill it, create, save and remove write through it, and the select
 * calls load rows into it. Each write pushes the PreferenceGame update script to the page. Every
 * test starts the activity first, and the helpers select and fill give the query and the field
 * values the tests share.
 */
package com.ixvifen.chessrect.preferences.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvifen.chessrect.AppTestBase;

import org.junit.Before;
import org.junit.Test;

public class PreferenceGameTest extends AppTestBase {

    /**
     * The script expected after any change. It is built by PreferenceTest.update, so both test
     * classes expect the same form.
     */
    public String strUpdate = PreferenceTest.update("PreferenceGame");
    public PreferenceGameJavascriptinterface objectGame = null;

    @Before public void launch() {
        start(new Intent(Intent.ACTION_MAIN));
        objectGame = bridge(PreferenceGameJavascriptinterface.class);
    }

    public String select(String strName) {
        // The name is bound to the ? placeholder, and ORDER BY keeps multi-row results in a stable
        // order.
        objectGame.selectOpen("SELECT * FROM PreferenceGame WHERE strName = ? ORDER BY intIdent", new String[] {strName});
        String strRows = objectGame.getAll();
        objectGame.selectClose();
        return strRows;
    }

    public void fill(String strName) {
        // Sets every field except intIdent, which create assigns.
        objectGame.setLongTimestamp(1000);
        objectGame.setStrName(strName);
        objectGame.setStrVersus("versusHuman");
        objectGame.setStrSide("sideBlack");
    }

    @Test public void gamesChangeAndTellThePage() {
        assertEquals(15, objectGame.count());
        fill("Mine");
        assertEquals(strUpdate, told(objectGame::create));
        assertEquals(16, PreferenceGameNativeinterface.count());
        // create stores the working row as intIdent 16, one past the fifteen seeds. The native
        // count sees the same table.
        assertEquals("[{\"intIdent\":16,\"longTimestamp\":1000,\"strName\":\"Mine\",\"strVersus\":\"versusHuman\",\"strSide\":\"sideBlack\"}]", select("Mine"));

        PreferenceGameNativeinterface.selectOpen("SELECT * FROM PreferenceGame WHERE intIdent = ?", new String[] {"16"});
        PreferenceGameNativeinterface.selectNext();
        PreferenceGameNativeinterface.selectClose();
        // The native interface keeps its own selection in static state. selectNext loads row 16,
        // and even after selectClose, getAll on a new instance returns that row as a single
        // object, not as an array.
        assertEquals("{\"intIdent\":16,\"longTimestamp\":1000,\"strName\":\"Mine\",\"strVersus\":\"versusHuman\",\"strSide\":\"sideBlack\"}", new PreferenceGameNativeinterface().getAll());
        objectGame.setStrName("Ours");
        objectGame.setLongTimestamp(2000);
        // save updates the existing row 16: the old name is gone, and the new name and timestamp
        // sit under the same intIdent.
        assertEquals(strUpdate, told(objectGame::save));
        assertEquals("[]", select("Mine"));
        assertEquals("[{\"intIdent\":16,\"longTimestamp\":2000,\"strName\":\"Ours\",\"strVersus\":\"versusHuman\",\"strSide\":\"sideBlack\"}]", select("Ours"));

        objectGame.setIntIdent(16);
        // remove deletes the row whose intIdent was just set, which brings the count back to
        // fifteen.
        assertEquals(strUpdate, told(objectGame::remove));
        assertEquals(15, objectGame.count());
        // clear empties the table, seeds included, and also tells the page.
        assertEquals(strUpdate, told(objectGame::clear));
        assertEquals(0, objectGame.count());
    }

    @Test public void selectWithNoRowsGivesEmptyFields() {
        objectGame.selectOpen("SELECT * FROM PreferenceGame WHERE strName = ?", new String[] {"Nobody"});
        objectGame.selectNext();
        // With no matching row, selectNext leaves numbers at 0 and text empty, and getAll gives an
        // empty array.
        assertEquals(0, objectGame.getIntIdent());
        assertEquals("", objectGame.getStrName());
        assertEquals(0L, objectGame.getLongTimestamp());
        assertEquals("[]", objectGame.getAll());
        objectGame.selectClose();
    }

    @Test public void transactionsAndLock() throws Exception {
        objectGame.acquire();
        // The slot starts as true, so the assertion fails unless the other thread actually ran and
        // its tryLock returned false.
        final boolean[] arrayBoolOther = {true};
        Thread objectThread = new Thread(() -> arrayBoolOther[0] = PreferenceGame.objectSingleton.objectMutex.tryLock());
        objectThread.start();
        objectThread.join();
        // The lock that acquire took is held against other threads.
        assertFalse(arrayBoolOther[0]);

        objectGame.transactionOpen();
        fill("First");
        objectGame.create();
        fill("Second");
        objectGame.create();
        objectGame.transactionClose();
        objectGame.release();
        // After release, no thread holds the mutex any longer.
        assertFalse(PreferenceGame.objectSingleton.objectMutex.isLocked());
        // Two creates inside one transaction are both stored after transactionClose: the count
        // goes from 15 to 17, and the second row gets intIdent 17.
        assertEquals(17, objectGame.count());
        assertTrue(select("Second").contains("\"intIdent\":17"));
    }
}
