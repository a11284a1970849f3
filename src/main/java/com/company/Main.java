package com.company;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/*
 * Converts a file of trees, one per line, by switching the value written after each
 * closing parenthesis (the bootstrap value) with the branch length that follows it
 * (the one after a colon).
 *
 *   @input - a file of trees, one per line
 *   @output - a file of the converted trees, one per line
 */
public class Main {

    private String doConversion(String exp) {
        String newExp = "";
        char[] expChars = exp.toCharArray();
        int x = 0;
        while (x < expChars.length) {
            char c = expChars[x];
            newExp += c;
            // A ')' in the second-to-last position is copied unchanged, since it is taken to be
            // the root before the final ';'. Every other ')' has its label rewritten.
            if (c == ')' && x != expChars.length - 2) {
                String support = ":";
                x++;
                // The bootstrap value may be empty. Running off the end of the line throws, and
                // convertTrees catches it.
                while (expChars[x] != ',' && expChars[x] != ':' && expChars[x] != ')') {
                    support += expChars[x++];
                }
                String bl = "";
                if (expChars[x] == ':') {
                    while (expChars[x] != ',' && expChars[x] != ')') {
                        bl += expChars[x++];
                    }
                }
                // For example, ")95:0.1," becomes "):0.1:95,". Without a branch length, ")95,"
                // becomes ")::95,".
                if (bl.equals("")) support = ":" + support;
                else support = bl + support;
                newExp += support;
                // x already points at the next character to copy
                continue;
            }
            x++;
        }
        return newExp;
    }

    public void convertTrees(String inputFile, String outputFile) {

        try {
            // Every line is converted before the output file is opened, so a failure on any line
            // leaves the output file untouched.
            List<String> treeList = new ArrayList<>();
            try (BufferedReader br = new BufferedReader(new FileReader(inputFile))) {
                String line;
                while ((line = br.readLine()) != null) {
                    treeList.add(doConversion(line));
                }
            }

            BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile));
            for (String tree : treeList) {
                bw.append(tree + "\n");
            }
            bw.close();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }

    }

    public static void main(String[] args) {
        Main program = new Main();
        program.convertTrees(args[0], args[1]);
    }

}
