/*
 * Collects PDF page-content operators in a buffer and then writes a complete single-page PDF file
 * around them. text and line append operators and flip y, so callers can measure downward from the
 * top of the page. writeTo builds seven numbered objects: catalog, page tree, page, content
 * stream, the Type0 font, its CID font and the font descriptor. It records each object's byte
 * offset for the cross-reference table and writes the whole file as ASCII. All text and line calls
 * must come before writeTo, and they all draw on the same page.
 */
package com.obtenex.doctor.presenter.measure.dawn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一页 A4 的 PDF：文字（阅读器自带的宋体 STSong-Light，UCS-2 编码）与折线，坐标以左上角为原点
 */
class ReportPdf {
    /**
     * A4 size in PDF points. HEIGHT also converts top-down y into PDF's bottom-up y.
     */
    private static final int WIDTH = 595, HEIGHT = 842;
    private final StringBuilder content = new StringBuilder();

    void text(float x, float y, float size, String text) {
        // Td places the text baseline, so y 60 becomes 782 from the bottom. Locale.US keeps the
        // decimal separator as '.'.
        content.append(String.format(Locale.US, "BT /F1 %.1f Tf %.1f %.1f Td <", size, x, HEIGHT - y));
        for (int i = 0; i < text.length(); i++) {
            // Each UTF-16 char becomes four hex digits, e.g. 'A' becomes 0041, which matches the
            // font's two-byte UCS-2 encoding.
            content.append(String.format(Locale.US, "%04X", (int) text.charAt(i)));
        }
        content.append("> Tj ET\n");
    }

    /** 一条折线：颜色 rgb（0～1），线宽，各点依次 x, y */
    void line(float r, float g, float b, float width, float... xy) {
        content.append(String.format(Locale.US, "%.2f %.2f %.2f RG %.1f w", r, g, b, width));
        // The first pair uses m (move to) and later pairs use l (line to). The i + 1 bound ignores
        // a trailing unpaired value.
        for (int i = 0; i + 1 < xy.length; i += 2) {
            content.append(String.format(Locale.US, " %.1f %.1f %s", xy[i], HEIGHT - xy[i + 1], i == 0 ? "m" : "l"));
        }
        content.append(" S\n");
    }

    void writeTo(File file) throws IOException {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "]"
                + " /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>");
        // Length is a character count. It equals the byte count because content holds only ASCII
        // numbers, operators and hex digits.
        objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                + " /DescendantFonts [6 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                + " /FontDescriptor 7 0 R /DW 1000 /W [1 95 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // Entry 0 is the required free entry, so the table covers objects.size() + 1 numbers.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before appending, so it points at the "N 0 obj" line. Object
            // numbers are the list position plus one, which matches the "2 0 R"-style references
            // above.
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        // startxref must hold the byte offset where the xref keyword begins.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        OutputStream out = new FileOutputStream(file);
        try {
            // Every part written is ASCII, so character offsets equal byte offsets in the file.
            out.write(pdf.toString().getBytes("US-ASCII"));
        } finally {
            out.close();
        }
    }
}
