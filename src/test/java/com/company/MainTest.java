/*
 * Tests run Main on a temporary input file of one tree per line and check the converted lines
 * written to the output path.
 */
package com.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    /**
     * A fresh folder for each test keeps output files from carrying over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each string becomes one input line, so one argument is one tree.
     */
    private File write(String name, String... lines) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), List.of(lines));
        return file;
    }

    private void run(File in, File out) {
        Main.main(new String[] {in.getPath(), out.getPath()});
    }

    @Test
    public void convertsEachTree() throws Exception {
        File in = write("trees.txt",
                "((A:1,B:1)95:0.1,C:1);",
                "((A,B)80,C);",
                "((A:1,B:1)100:0.5,(C:1,D:1):0.5);",
                "((A:1,B:1),C:1);",
                "(((A,B),C),D);");
        File out = new File(folder.getRoot(), "converted.txt");
        run(in, out);
        // The label after a closing parenthesis moves behind the branch length, so ")95:0.1"
        // becomes "):0.1:95"; a missing length or label stays empty, as in "::80" or ":0.5:".
        assertEquals(List.of(
                "((A:1,B:1):0.1:95,C:1);",
                "((A,B)::80,C);",
                "((A:1,B:1):0.5:100,(C:1,D:1):0.5:);",
                "((A:1,B:1)::,C:1);",
                "(((A,B)::,C)::,D);"), Files.readAllLines(out.toPath()));
    }

    @Test
    public void missingInputWritesNoOutput() {
        File out = new File(folder.getRoot(), "converted.txt");
        run(new File(folder.getRoot(), "missing.txt"), out);
        assertFalse(out.exists());
    }

    @Test
    public void lineThatRunsOffItsEndLeavesOutputUntouched() throws Exception {
        File in = write("trees.txt",
                "((A:1,B:1)95:0.1,C:1);",
                "(A:1,B:1)90:0.5;");
        // Pre-filled with "old" so the check shows nothing was written, not even the valid first
        // line.
        File out = write("converted.txt", "old");
        run(in, out);
        assertEquals(List.of("old"), Files.readAllLines(out.toPath()));
    }

}
