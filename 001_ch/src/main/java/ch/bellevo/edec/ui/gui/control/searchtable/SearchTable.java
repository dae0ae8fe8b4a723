/*
 * Table with incremental text search: searchTextChanged highlights matching cells, optionally
 * filters rows, and jumps to the first match, after which searchNext steps forward or back.
 * Highlighting and filtering use the same literal, case-insensitive pattern. A stack of row
 * indices records forward steps so backward steps can revisit them, and each new search text
 * clears it. Selection helpers translate view rows to model rows.
 */
package ch.bellevo.edec.ui.gui.control.searchtable;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.sendinglist.AllColumnFilter;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.CompoundHighlighter;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.decorator.PatternFilter;
import org.jdesktop.swingx.decorator.SearchPredicate;
import org.jdesktop.swingx.search.PatternModel;

public class SearchTable extends JXTable {
	
	/**
	 * Right padding in pixels used by the numeric cell renderers.
	 */
	public static final int INNER_GAP = 4;
	
	private CompoundHighlighter tableHighlighters;
	private ColorHighlighter matchHighlighter;
	private PatternFilter tablePatternFilter;
	private FilterPipeline tableFilterPipeline;
	
	private PatternModel patternModel = new PatternModel();
	/**
	 * Pushed on each forward step and popped on each backward step.
	 */
	private ArrayDeque<Integer> searchPos = new ArrayDeque<Integer>();
	
	private boolean filterEnabled = false;
	
	public SearchTable(final TableModel pm) {
		this(pm, false);
	}
	
	public SearchTable(final TableModel pm, final boolean multiSelection) {
		super(pm);
		setFocusable(true);
		setCellSelectionEnabled(false);
		setRowSelectionAllowed(true);
		if (multiSelection)
			getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		else
			getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		tablePatternFilter = new AllColumnFilter(this);
		tableHighlighters = new CompoundHighlighter(new Highlighter[0]);
		tableHighlighters.addHighlighter(HighlighterFactory.createSimpleStriping(new Color(250, 250, 250)));
		// Starts with a predicate that never matches, so no cell is search-highlighted before the
		// first search text; it is added after the striping so its colours are applied on top.
		matchHighlighter = new ColorHighlighter(HighlightPredicate.NEVER, Design.SEARCH_BG, Design.SEARCH_FG);
		tableHighlighters.addHighlighter(matchHighlighter);
		setHighlighters(new Highlighter[] { tableHighlighters });
		new CopyPasteAdapter(this);
		
		setDefaultRenderer(EdecDateNode.class, new StringRenderer());
		setDefaultRenderer(StringNode.class, new StringRenderer());
		setDefaultRenderer(DecimalNode.class, new DecimalRenderer());
		setDefaultRenderer(IntegralNode.class, new IntegralRenderer());
	}
	
	public void searchTextChanged(final String text) {
		if (filterEnabled)
			filter(text);
		highlight(text);
		patternModel.setRawText(text);
		// Passing -1 searches from the top, so each new text jumps to its first match.
		findNext(-1);
		searchPos.clear();
	}
	
	public void searchNext(final boolean backwards) {
		if (backwards)
			findLast();
		else {
			// Records one below the current hit: with the hit on row 5, 4 is pushed. A hit on row
			// 0 pushes -1 and no hit pushes -2, and findLast skips both.
			searchPos.push(patternModel.getFoundIndex() - 1);
			findNext(patternModel.getFoundIndex());
		}
		
	}
	
	private void findLast() {
		if (searchPos.isEmpty())
			return;
		final int index = searchPos.pop();
		if (index < 0 || index >= getModel().getRowCount())
			return;
		patternModel.setFoundIndex(index);
		getSelectionModel().setSelectionInterval(index, index);
	}
	
	private FilterPipeline getFilterPipeline() {
		if (tableFilterPipeline == null)
			tableFilterPipeline = new FilterPipeline(new Filter[] { tablePatternFilter });
		return tableFilterPipeline;
	}
	
	public boolean findNext(final int start) {
		final int foundIndex = getSearchable().search(patternModel.getPattern(), start, false);
		patternModel.setFoundIndex(foundIndex);
		// A failed search clears the selection and stores -1, so the next forward step searches
		// from the top again.
		if (foundIndex == -1)
			getSelectionModel().clearSelection();
		return foundIndex != -1;
	}
	
	private void highlight(final String text) {
		final HighlightPredicate predicate = new SearchPredicate(createPattern(text));
		matchHighlighter.setHighlightPredicate(predicate);
	}
	
	public void filter(final String text) {
		tablePatternFilter.setPattern(createPattern(text));
		final FilterPipeline filters = getFilterPipeline();
		// The pipeline is created once and holds this same filter, so setting it again reapplies
		// the updated pattern.
		setFilters(filters);
	}
	
	private Pattern createPattern(final String text) {
		if (text == null || text.isEmpty())
			return null;
		// Quoting makes the text literal, so "a.b" matches "A.B" but not "axb".
		return Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
	}
	
	public boolean hasSelectedRow() {
		return getSelectedRow() != -1;
	}
	
	public int getSelectionIndex() {
		// Filtering and sorting change the view order, so the view row is converted to its model
		// row.
		return convertRowIndexToModel(getSelectedRow());
	}
	
	public int[] getSelectionIndices() {
		final int[] selection = getSelectedRows();
		final int[] result = new int[selection.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertRowIndexToModel(selection[i]);
		}
		return result;
	}
	
	public void enableFiltering(final boolean value) {
		// Read only by searchTextChanged, so the setting takes effect with the next search text;
		// turning it off does not remove a filter already set.
		filterEnabled = value;
	}
	
}
