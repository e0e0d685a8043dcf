/*
 * Runs NewIssue.main twice with a title on stdin and checks that each run appends one numbered
 * line to target/issues-test.txt.
 */
package cn.cysalor.autowork.pm;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class NewIssueTest {

	@Test
	public void eachRunAppendsTheNextNumber() throws Exception {
		File file = new File("target/issues-test.txt");
		// Deleting the file first makes numbering start at 1.
		file.delete();
		InputStream in = System.in;
		try {
			for (String title : new String[] { "First issue", "Second - with dash" }) {
				// Each run reads one line; a dash inside the title is kept, so lines read
				// number-title-[UNDONE]-(yyyy-MM-dd).
				System.setIn(new ByteArrayInputStream((title + "\n").getBytes()));
				NewIssue.main(new String[0]);
			}
		} finally {
			System.setIn(in);
		}
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(Arrays.asList("1-First issue-[UNDONE]-(" + today + ")",
				"2-Second - with dash-[UNDONE]-(" + today + ")"), Files.readAllLines(file.toPath()));
	}

}
