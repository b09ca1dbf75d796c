/*
 * Checks the singleton CryptoHelper in four ways. encrypt and decrypt undo each other on JSON that
 * contains non-ASCII text. They give correct results when called from many threads at once.
 * decrypt returns null for a body that encrypt did not produce. digestMd5 is the lowercase hex MD5
 * of the request followed by aesKey.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request signing and the AES envelope that the server protocol rests on. */
@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    private final CryptoHelper crypto = CryptoHelper.getInstance();

    @Test
    public void responseEnvelopeSurvivesTheAesRoundTrip() {
        String envelope = "{\"code\":0,\"msg\":\"成功\",\"data\":{\"nickName\":\"放映厅\",\"userId\":7}}";
        String sealed = crypto.encrypt(envelope);
        assertNotEquals(envelope, sealed);
        assertEquals(envelope, crypto.decrypt(sealed));
    }

    @Test
    public void overlappingAnswersAllDecrypt() throws Exception {
        // home fires several requests at once; their answers are decrypted on the network threads
        String envelope = "{\"code\":0,\"data\":{\"list\":[1,2,3]}}";
        String sealed = crypto.encrypt(envelope);
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<String>> answers = new ArrayList<>();
        for (int i = 0; i < 4000; i++) {
            // Each of the 4000 tasks decrypts, re-encrypts and decrypts again on one of 8 threads,
            // so the calls overlap. State shared between threads would show up here as a wrong
            // string or as an exception from get.
            answers.add(threads.submit(() -> crypto.decrypt(crypto.encrypt(crypto.decrypt(sealed)))));
        }
        for (Future<String> answer : answers) {
            assertEquals(envelope, answer.get());
        }
        threads.shutdown();
    }

    @Test
    public void aBodyThatIsNotOursDecryptsToNothing() {
        // A Base64 string that encrypt did not produce is expected to decrypt to null rather than
        // throw.
        assertNull(crypto.decrypt("bm90IGFlcyE="));
    }

    @Test
    public void signIsTheMd5OfTheRequestAndTheSessionKey() throws Exception {
        String request = "{\"cmd\":120,\"data\":\"{\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}";
        byte[] md5 = MessageDigest.getInstance("MD5").digest((request + crypto.aesKey).getBytes());
        // %032x keeps the leading zeros, so a digest whose first bits are zero still gives 32
        // characters. getBytes uses the default charset, which is harmless here because the
        // request is plain ASCII.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), crypto.digestMd5(request));
        assertNotEquals(crypto.digestMd5(request), crypto.digestMd5(request.replace("120", "121")));
        // The key is expected to be 16 characters long.
        assertEquals(16, crypto.aesKey.length());
    }
}
