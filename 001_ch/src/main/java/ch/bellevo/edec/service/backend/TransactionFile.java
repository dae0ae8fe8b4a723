/*
 * Converts transaction reports to and from the backlog text format: one line per report, holding
 * guid, declaration number, module, productive flag and the DateUtil-formatted timestamp, joined
 * by semicolons.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.NumberUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.stream.Collectors;

public final class TransactionFile {

    private TransactionFile() {}

    public static final String SEPARATOR = ";";

    public static void write(Collection<TransactionReport> failedTransactions,
            BufferedWriter writer) throws IOException {
        failedTransactions.stream().map(it -> it.getGuid()
                + SEPARATOR
                + it.getCustomsDeclarationNumber()
                + SEPARATOR
                + it.getModule()
                + SEPARATOR
                + it.isProductive()
                + SEPARATOR
                + DateUtil.formatDate(it.getTimeStamp())).forEach(it -> {
                    // The lambda cannot throw IOException, so write errors are rethrown through
                    // Check.fail.
                    try {
                        writer.write(it);
                        writer.write("\n");
                    } catch (IOException e) {
                        throw Check.fail(e);
                    }
                });
        writer.flush();
    }

    public static LinkedList<TransactionReport> parse(BufferedReader reader) throws IOException {
        return reader.lines().map(it -> parseFromString(it)).collect(Collectors.toCollection(LinkedList::new));
    }

    private static TransactionReport parseFromString(String line) {
        // Fields must not contain the separator, since the split would shift the columns. A line
        // such as abc;123;3;true;<date> gives guid abc, number 123, module 3 and productive true.
        String[] parts = line.split(SEPARATOR);
        return new TransactionReport(parts[0], parts[1], NumberUtil.parseInteger(parts[2]),
                Boolean.parseBoolean(parts[3]), DateUtil.parseDate(parts[4]));
    }
}
