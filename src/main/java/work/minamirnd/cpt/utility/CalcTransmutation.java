package work.minamirnd.cpt.utility;

import java.util.Hashtable;
import java.util.List;

import work.minamirnd.cpt.db.cptentity.Transmutation;

public class CalcTransmutation
{

	public static Hashtable<String, Integer> transmutation = new Hashtable<String, Integer>();

	public static List<Transmutation> transmutations = null;

	/**
	 * Calculate the transmuted value of a score from a base scores registed in the
	 * database.
	 *
	 * Valid candidates should be totals or items.
	 *
	 * @param numItems Base point of the task.
	 * @param score max score should be this parameterized value.
	 *
	 * @return Transmuted value.
	 */
	public static int calcTransmutedValue(int numItems, int score)
	{
		int value = 0;

		if (CalcTransmutation.transmutations == null
		|| CalcTransmutation.transmutations.isEmpty())
		{
			// Loads the table lazily on first use or whenever it is empty.
			CalcTransmutation.loadTransmutations();
		}

		// The first rule that returns a non-zero value wins, so the sort order set in
		// loadTransmutations decides precedence.
		for (Transmutation _transmutation : CalcTransmutation.transmutations)
		{
			value = _transmutation.getTransmutationValue(numItems, score);
			if (value != 0)
			{
				break;
			}
		}

		/**
		 * There are no suggestions in the database,
		 * we will use the built-in transmutation formula.
		 */
		if (value == 0)
		{
			value = CalcTransmutation.calcTransmutedValueFromFormula(numItems, score);
		}

		return value;
	}

	/**
	 * Executes the built-in transmutation formula.
	 * A full score maps to 95, half of the base to 75, and the
	 * remaining scores are spread linearly above and below the middle.
	 *
	 * @param numItems The Total
	 * @param score The score achieved
	 * @return Transmuted value.
	 */
	public static int calcTransmutedValueFromFormula(int numItems, int score)
	{
		// Zero or negative item counts yield 0.
		int value = 0;

		if (numItems > 0)
		{
			value = 65;
			// The base is rounded down to a multiple of 5, for example 23 items gives 20, and
			// scores above it are clamped to it.
			int base = (Math.floorDiv(numItems, 5)) * 5;
				// Fewer than 5 items would give a base of 0, so the item count is kept as the
				// base.
				base = (base == 0) ? numItems : base;
				score = (score > base) ? base : score;

			int middle = Math.floorDiv(base, 2);
			value = (score >= base) ? 95 : value;
			value = (score == middle) ? 75 : value;

			// 65 here means neither the full-score nor the midpoint case matched.
			if (value == 65)
			{
				// With base 20 and middle 10, the above-middle step is 19/9, so score 15 gives 95
				// - floor(10.55) = 85.
				double aboveMidGap = 19.0 / (base - (middle + 1));
				// Below the middle, score 0 with middle 10 gives 74 - floor(1.0 * 9) = 65.
				double belowMidGap = 9.0 / (middle - 1);
				value = (score >= middle)
				? 95 - (new Double(Math.floor(aboveMidGap * (base - score))).intValue())
				: 74 - (new Double(Math.floor(belowMidGap * ((middle - 1) - score))).intValue());
			}
			// A zero score gives 65 as with 4 or more items; under 4 the middle is 0 or the gap
			// below it divides by zero.
			value = (score == 0) ? 65 : value;
		}

		return value;
	}

	/**
	 * Loads all transmutations from the database.
	 */
	public static void loadTransmutations()
	{
		if(CalcTransmutation.transmutations != null) CalcTransmutation.transmutations.clear();
		// Ordered by lower base point, upper base point, lower limit and upper limit, which sets
		// the matching order used by calcTransmutedValue.
		CalcTransmutation.transmutations = Transmutation.findAll()
				.orderBy(Transmutation.LOWER_BASEPOINT + Util.COMMA
						+ Transmutation.UPPER_BASEPOINT + Util.COMMA
						+ Transmutation.LOWERLIMIT_POINT + Util.COMMA
						+ Transmutation.UPPERLIMIT_POINT);
	}
}
