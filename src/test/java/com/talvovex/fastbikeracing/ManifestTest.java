/*
 * Parses the app manifest and checks its package, that its first permission element declares the
 * app's C2D_MESSAGE permission with signature protection, and that its first uses-permission
 * requests it.
 */
package com.talvovex.fastbikeracing;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ManifestTest {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void theAppManifestDeclaresAndUsesTheC2dMessagePermission() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS would not match the android-prefixed
        // attributes checked below.
        factory.setNamespaceAware(true);
        // The relative path resolves against the working directory, so the test must run from the
        // module root.
        Document manifest = factory.newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"));

        assertEquals("com.talvovex.fastbikeracing", manifest.getDocumentElement().getAttribute("package"));
        // Only the first permission element is checked; with none, the cast yields null and the
        // test errors.
        Element permission = (Element) manifest.getElementsByTagName("permission").item(0);
        assertEquals(Manifest.permission.C2D_MESSAGE, permission.getAttributeNS(ANDROID, "name"));
        assertEquals("signature", permission.getAttributeNS(ANDROID, "protectionLevel"));
        NodeList uses = manifest.getElementsByTagName("uses-permission");
        assertEquals(Manifest.permission.C2D_MESSAGE, ((Element) uses.item(0)).getAttributeNS(ANDROID, "name"));
    }
}
