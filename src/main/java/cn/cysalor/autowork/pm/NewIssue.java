/*
 * Console tool that appends a numbered issue line to the file named by issue_file in
 * pm.properties. run creates the file if needed and reads a title from standard input.
 * CreateNewIssue finds the last line before the first empty line and takes its numeric prefix. It
 * then appends "N-title-[UNDONE]-(yyyy-MM-dd)" with N one higher.
 */
package cn.cysalor.autowork.pm;

import cn.cysalor.ih.imq.Tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Scanner;

public class NewIssue {
	
    public static void main(String[] arg) {  
        try {
        	NewIssue issue = new NewIssue();
        	issue.run();
        	return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void run() throws IOException {
    	Properties pro = Tools.loadProperties("pm.properties");
    	String issueFilePath = pro.getProperty("issue_file");
    	
		File issueFile = new File(issueFilePath,"");
		try {
			if (!issueFile.exists()) {
				issueFile.createNewFile();
			}
		} catch (Exception ex) {
			issueFile.createNewFile();
		}    	
		
    	String title = GetInput("Issue Title:");
    	CreateNewIssue(title, issueFile);
    }

	private void CreateNewIssue(String title, File issueFile) throws IOException {
		// Read current datas in issuefile
		BufferedReader br = new BufferedReader(new FileReader(issueFile));
		
		int lineNum = 0;
		String lineContent;
		String lastContent = null;
		
		lineContent = br.readLine();
		// Reading stops at end of file or at the first empty line, so any lines after a blank line
		// are not used for numbering.
		while (true) {
			if (lineContent == null || lineContent.isEmpty()) {
				break;
			}
			lastContent = lineContent;
			lineContent = br.readLine();
		}
		br.close();
		
		if (lastContent != null && !lastContent.isEmpty()) {
			// Only the part before the first "-" is parsed. A title that contains dashes therefore
			// does not affect numbering. If the last line is "7-Fix-login-[UNDONE]-(...)", the new
			// issue is 8. An empty file gives 1. A non-numeric prefix throws
			// NumberFormatException, which main prints.
			String[] splitData = lastContent.split("-");
			lineNum = Integer.valueOf(splitData[0]);
		}
		
		Date dt = new Date();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		String newIssueContent = String.valueOf(lineNum + 1) + "-" + title + "-[UNDONE]" + "-(" + sDateFormat.format(dt)	+ ")";
		// The true flag opens the file in append mode, so earlier issues are kept.
		FileWriter fw = new FileWriter(issueFile, true);
		BufferedWriter bw = new BufferedWriter(fw);
		bw.write(newIssueContent);
		bw.newLine();
		bw.close();
		fw.close();
	}
    
    private void Consol(String string) {
		System.out.println(string);
	}
    private String GetInput(String title){
		Consol(title);
    	// A new Scanner is built on System.in for each call.
    	return new Scanner(System.in).nextLine();
    }
}
