/*
 * Lets a user record a fueling for the current unit (price, quantity, product, currency, a special
 * option) and, with the matching permissions, send tachometer and motohours corrections, all
 * stamped with one shared dateTime. onCreateView first fetches unit information, which decides
 * which correction sections appear and then loads products with the unit's product preselected.
 * With the VELMETRO permission it also loads currencies, quantities and the fueling history
 * through an activity-scoped view model, and the history list asks for further pages as the user
 * drags it to its end. On submit, one request is sent per ticked section, and pendingRequests
 * tracks them so the activity's loading dialog hides after the last reply. Date and time pickers
 * run as child dialog fragments and write their results back into dateTime.
 */
package app.velmetro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastMaker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.FuelingAdapter;

import app.databinding.FragmentSettingsBinding;

import store.SessionStore;
import network.ApiService;
import common.LineDivider;
import common.Resource;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Currencies.Currencies;
import sk.valretix.tssmonitoring.model.Currencies.Currency;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.Fuelings.Fueling;
import sk.valretix.tssmonitoring.model.Fuelings.Fuelings;
import sk.valretix.tssmonitoring.model.Products.Product;
import sk.valretix.tssmonitoring.model.Products.Products;
import sk.valretix.tssmonitoring.model.Quantities.Quantities;
import sk.valretix.tssmonitoring.model.Quantities.Quantity;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.Requests.VelmetroRequest;
import sk.valretix.tssmonitoring.model.Requests.MotoCorrectionRequest;
import sk.valretix.tssmonitoring.model.Requests.TachoCorrectionRequest;
import sk.valretix.tssmonitoring.model.UnitInformation.UnitInformation;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;
import sk.valretix.tssmonitoring.viewModels.FuelingsViewModel;

/**
 * Serves as the listener for both picker dialogs, so their results arrive in onDateSet and
 * onTimeSet on this instance.
 */
public class VelmetroFragment extends Hilt_VelmetroFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
	ApiService api;
	BaseApp app;
	FuelingAdapter adapter;

	private FuelingsViewModel viewModel;
	private FragmentSettingsBinding binding;
	private UnitActivity activity;

	/**
	 * scrolled and finished both block further history pages, and finished is set when the history
	 * reports an error. wait is set when a drag starts and cleared after a page request, so one
	 * drag asks for at most one page.
	 */
	private boolean scrolled = false, finished = false, wait = false;
	/**
	 * Shared by every request and both pickers; onCreate always sets it, so it is non-null by the
	 * time onCreateView formats it.
	 */
	private ZonedDateTime dateTime;
	/**
	 * Read from the session store in onCreate and sent with the velmetro request; when it is null,
	 * the localized "unknown" text is sent instead.
	 */
	private String address;
	/**
	 * These three lists stay null until their load replies arrive, and sendVelmetro and the next*
	 * methods index into them.
	 */
	private List<Currency> currencies;
	private List<Product> products;
	private List<Quantity> quantities;
	/**
	 * Positions in the lists above. The load replies move them to "€", "l" or the unit's product
	 * when found, and the next* methods cycle them.
	 */
	private int currencyIndex = 0, productIndex = 0, quantityIndex = 0;

	/**
	 * Count of submitted requests still unanswered; the dialog is hidden only when it drops to
	 * zero.
	 */
	private int pendingRequests = 0;

	/**
	 * Each submission raises pendingRequests before enqueueing and every callback lowers it, so
	 * the shared progress dialog hides only when the last of the velmetro, tacho and motohours
	 * requests has answered.
	 */
	private void sendTachoCorrection() {
		// The count is raised before enqueueing. With the hyphens and the '+' removed, the
		// timestamp takes the form yyyyMMdd HH:mm:ss followed by bare offset digits, so an offset
		// of +02 is sent as "02".
		++pendingRequests;
		// The timestamp is sent without '+' and '-' characters
		api
				.tachoCorrection(new TachoCorrectionRequest(binding.tachoInput.getText().toString(),
						dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss x")).replaceAll("\\+", "").replaceAll("-", ""),
						activity.getUnit().getId()))
				.enqueue(new Callback<Default>()
				{
					// A transport failure still lowers the count first, so that a failed request
					// does not keep the dialog open; app.isOnline() then chooses between the
					// generic and the no-internet message.
					@Override
					public void onFailure(Call<Default> call, Throwable t)
					{
						if (--pendingRequests == 0) {
							activity.getLoadingDialog().hide();
						}
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();

							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Default> call, Response<Default> response)
					{
						if (--pendingRequests == 0) {
							activity.getLoadingDialog().hide();
						}
						if (response.isSuccessful()) {
							// An HTTP success can still carry a server error string in the default
							// data. Missing default data counts as no error, which leads to the
							// success toast.
							final String error = response
									.body()
									.getResponse()
									.getDefaultData() == null ? null : response
											.body()
											.getResponse()
											.getDefaultData().getError();


							if (error != null) {
								// Error codes are matched by substring in this order, so a text
								// containing both CAR_IN_DRIVE and BAD_TACHO shows the
								// car-in-drive message. Any other text falls to the generic tacho
								// error.
								if (error.contains("CAR_IN_DRIVE")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_car_in_drive), Toast.LENGTH_LONG, true).show();
								} else if (error.contains("BAD_TACHO")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_bad_tacho), Toast.LENGTH_LONG, true).show();
								} else if (error.contains("MISSING_TACHO_DATA")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_missing_data), Toast.LENGTH_LONG, true).show();
								} else {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.tacho_correction_error), Toast.LENGTH_LONG, true).show();
								}
							} else {
								ToastMaker.success(activity,
										getResources().
												getString(R.string.tacho_correction_succ), Toast.LENGTH_LONG, true).show();
							}

						} else {
							// Every non-2xx status gets the same message here, with no separate
							// 403 case as in sendVelmetro.
							ToastMaker.error(activity,
									getResources().
											getString(R.string.tacho_correction_error), Toast.LENGTH_LONG, true).show();
						}
					}
				});
	}

	/**
	 * Fetches the currency list for the app language and points currencyIndex at the entry titled
	 * "€"; without a match, the index keeps its current value.
	 */
	private void loadCurrencies() {
		api
				.getCurrencies("lang= " + app.getLanguage())
				.enqueue(new Callback<Currencies>()
				{
					@Override
					public void onFailure(Call<Currencies> call, Throwable t)
					{
						// A failed load also hides the shared loading dialog and shows the online
						// or offline message.
						activity.getLoadingDialog().hide();
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Currencies> call, Response<Currencies> response)
					{
						// On a non-2xx reply nothing is stored and no message is shown.
						if (response.isSuccessful()) {
							currencies = response.body().getResponse().getData();
							for (int i = 0; i < currencies.size(); ++i) {
								if ("€".equals(currencies.get(i).getTitle())) {
									currencyIndex = i;
									break;
								}
							}
							// The reply may arrive after the view is destroyed; onDestroyView nulls binding,
							// so only the list is stored then.
							if (binding != null) {
								binding.currencyButton.setText(currencies.get(currencyIndex).getShortcut());
							}
						}
					}
				});
	}

	/**
	 * id is the product id taken from unit information. Products are compared with equals, and a
	 * null id skips the search, leaving productIndex unchanged.
	 */
	private void loadProducts(String id) {
		api
				.getProducts("lang= " + app.getLanguage())
				.enqueue(new Callback<Products>()
				{
					@Override
					public void onFailure(Call<Products> call, Throwable t)
					{
						activity.getLoadingDialog().hide();
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Products> call, Response<Products> response)
					{
						if (response.isSuccessful()) {
							products = response.body().getResponse().getData();
							if (id != null) {
								for (int i = 0; i < products.size(); ++i) {
									if (products.get(i).getId().equals(id)) {
										productIndex = i;
										break;
									}
								}
							}
							if (binding != null) {
								// The product button shows the title, while the currency and
								// quantity buttons show shortcuts.
								binding.productButton.setText(products.get(productIndex).getTitle());
							}
						}
					}
				});
	}

	/**
	 * Fetches the quantity units and preselects the one titled "l"; without a match, quantityIndex
	 * is left as it was.
	 */
	private void loadQuantities() {
		api
				.getQuantities("lang= " + app.getLanguage())
				.enqueue(new Callback<Quantities>()
				{
					@Override
					public void onFailure(Call<Quantities> call, Throwable t)
					{
						activity.getLoadingDialog().hide();
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Quantities> call, Response<Quantities> response)
					{
						if (response.isSuccessful()) {
							quantities = response.body().getResponse().getData();
							for (int i = 0; i < quantities.size(); ++i) {
								if ("l".equals(quantities.get(i).getTitle())) {
									quantityIndex = i;
									break;
								}
							}
							if (binding != null) {
								binding.quantityUnitButton.setText(quantities.get(quantityIndex).getShortcut());
							}
						}
						// The dialog is hidden after any reply here, successful or not.
						activity.getLoadingDialog().hide();
					}
				});

	}

	/**
	 * Fetches details of the current unit. The reply decides whether the tacho and motohours
	 * sections appear and, with VELMETRO, which product is preselected.
	 */
	private void loadUnitInformation() {
		api
				.getUnitInformation(new DefaultRequest(activity.getUnit().getId()))
				.enqueue(new Callback<UnitInformation>()
				{
					@Override
					public void onFailure(Call<UnitInformation> call, Throwable t)
					{
						activity.getLoadingDialog().hide();
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<UnitInformation> call, Response<UnitInformation> response)
					{
						// The dialog is hidden before the body is read, so a failure while parsing
						// leaves it hidden.
						activity.getLoadingDialog().hide();
						if (response.isSuccessful()) {
							// The tacho section opens only when the user has TACHOCORRECTION and
							// the unit data reports hasCantacho() as false.
							if (app
									.getUserInfo()
									.getPermissions()
									.contains(Permission.TACHOCORRECTION) && !response
											.body()
											.getResponse()
											.getData()
											.hasCantacho()) {
								// Without VELMETRO the correction is the only possible action, so
								// it is pre-checked.
								if (!app
										.getUserInfo()
										.getPermissions()
										.contains(Permission.VELMETRO) && binding != null) {
									binding.tachoCheck.setChecked(true);
								}
								if (binding != null) {
									binding.tachoLayout.setVisibility(View.VISIBLE);
								}
							}
							// Any null link in the chain below (settings, report settings,
							// drivebook, or an unboxed null flag) throws and is swallowed, so the
							// motohours section simply stays hidden.
							try {
								// Only the first GPS unit setting is checked, and the list must
								// hold at least one entry before get(0) is reached.
								if (app
										.getUserInfo()
										.getPermissions()
										.contains(Permission.MOTOCORRECTION) && response
												.body()
												.getResponse()
												.getData()
												.getGpsUnitSettings()
												.size() > 0 && response
														.body()
														.getResponse()
														.getData()
														.getGpsUnitSettings()
														.get(0)
														.getReportSettings()
														.getDrivebook()
														.getMotohours()) {
									// The same pre-check rule applies here as for the tacho
									// section.
									if (!app
											.getUserInfo()
											.getPermissions()
											.contains(Permission.VELMETRO) && binding != null) {
										binding.motohoursCheck.setChecked(true);
									}
									if (binding != null) {
										binding.motohoursLayout.setVisibility(View.VISIBLE);
									}
								}
							} catch (NullPointerException exc) {}

							// A missing or empty units-info link falls back to loadProducts(null),
							// which keeps the default product.
							if (app
									.getUserInfo()
									.getPermissions()
									.contains(Permission.VELMETRO)) {
								// Only the first units-info entry's product id is used.
								try {
									loadProducts(response
											.body()
											.getResponse()
											.getData()
											.getUnitsInfo()
											.get(0)
											.getProductId());
								} catch (NullPointerException | IndexOutOfBoundsException exc) {
									loadProducts(null);
								}
							}
						}
					}
				});
	}

	/**
	 * Reacts to the fuelings LiveData. The list is shown in the order given, and its first element
	 * fills the "last velmetro" panel.
	 */
	private void handleFuellingsState(Resource<Fuelings> resource) {
		// Success hides the dialog and updates the list and the panel. Loading shows the dialog.
		// Error hides it and stops paging.
		if (resource instanceof Resource.Success) {
			activity.getLoadingDialog().hide();
			// An empty result only hides the panel; the adapter's current list is not replaced.
			if (resource
					.getData()
					.getResponse()
					.getData()
					.size() == 0) {
				binding.lastVelmetroLayout.setVisibility(View.GONE);
			} else {
				binding.lastVelmetroLayout.setVisibility(View.VISIBLE);
				// The whole received list goes to the adapter.
				adapter.submitList(resource
						.getData()
						.getResponse()
						.getData());

				Fueling fueling = resource
						.getData()
						.getResponse()
						.getData()
						.get(0);

				// d.M.yyyy prints without leading zeros, so the fifth of March shows as "5.3."
				// followed by the year.
				binding.lastVelmetroDate.setText(fueling
						.getDateTime()
						.format(DateTimeFormatter.ofPattern("d.M.yyyy")));

				// For example, a quantity of 40 with the shortcut "l" shows "40 l"; the price line
				// is built the same way.
				binding.lastVelmetroQuantity.setText(fueling.getQuantity() + " " + fueling.getQuantitysShortcut());

				binding.lastVelmetroPrice.setText(fueling.getPrice() + " " + fueling.getCurrencysShortcut());

				binding.lastVelmetroProduct.setText(fueling.getProductsLangTitle());

				String date;

				// The entry's local date is compared with the device's today and yesterday. Any
				// older date shows the full weekday name, even when it is more than a week old.
				if (fueling
						.getDateTime()
						.toLocalDate()
						.equals(LocalDate.now())) {
					date = getResources().getString(R.string.today);
				} else if (fueling
						.getDateTime()
						.toLocalDate()
						.equals(LocalDate
								.now()
								.minusDays(1))) {
					date = getResources().getString(R.string.yesterday);
				} else {
					date = fueling
							.getDateTime()
							.format(DateTimeFormatter.ofPattern("EEEE"));
				}

				binding.lastVelmetroDay.setText(date);
			}
		}
		if (resource instanceof Resource.Loading) {
			activity.getLoadingDialog().show();
		}
		// Setting finished makes the scroll listener stop requesting pages for the rest of this
		// fragment's life.
		if (resource instanceof Resource.Error) {
			activity.getLoadingDialog().hide();
			finished = true;
		}
	}

	private void onInputChanged() {
		binding.quantityInput.getText().toString();
		binding.priceInput.getText().toString();
	}

	/**
	 * Follows the same pattern as sendTachoCorrection, but the timestamp is sent as formatted,
	 * keeping its hyphens and the offset sign.
	 */
	private void sendMotoCorrection() {
		++pendingRequests;
		api
				.motoCorrection(new MotoCorrectionRequest(binding.motohoursInput.getText().toString(),
						dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss x")),
						activity.getUnit().getId()))
				.enqueue(new Callback<Default>()
				{
					@Override
					public void onFailure(Call<Default> call, Throwable t)
					{
						// The count is lowered first on failure too, so the shared dialog can
						// still close.
						if (--pendingRequests == 0) {
							activity.getLoadingDialog().hide();
						}
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();

							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Default> call, Response<Default> response)
					{
						if (--pendingRequests == 0) {
							activity.getLoadingDialog().hide();
						}
						if (response.isSuccessful()) {
							final String error = response
									.body()
									.getResponse()
									.getDefaultData() == null ? null : response
											.body()
											.getResponse()
											.getDefaultData().getError();

							if (error != null) {
								// Codes are matched by substring in the order CAR_IN_DRIVE,
								// BAD_MOTO, CORRECTION_NOT_LAST; anything else gets the generic
								// motohours error.
								if (error.contains("CAR_IN_DRIVE")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_car_in_drive), Toast.LENGTH_LONG, true).show();
								} else if (error.contains("BAD_MOTO")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_bad_tacho), Toast.LENGTH_LONG, true).show();
								} else if (error.contains("CORRECTION_NOT_LAST")) {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.correction_not_last), Toast.LENGTH_LONG, true).show();
								} else {
									ToastMaker.error(activity,
											getResources().
													getString(R.string.motohours_correction_error), Toast.LENGTH_LONG, true).show();
								}
							} else {
								ToastMaker.success(activity,
										getResources().
												getString(R.string.motohours_correction_succ), Toast.LENGTH_LONG, true).show();
							}
						} else {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.motohours_correction_error), Toast.LENGTH_LONG, true).show();

						}
					}
				});
	}

	/**
	 * The dialog is added to the child fragment manager so that its getParentFragment() returns
	 * this fragment.
	 */
	public void onDateClick(View view) {
		new DatePickerFragment().show(getChildFragmentManager(), "datePicker");
	}

	public void onTimeClick(View view) {
		new TimePickerFragment().show(getChildFragmentManager(), "timePicker");
	}

	/**
	 * The picker's month is zero-based, so 0 becomes January. withMonth runs before
	 * withDayOfMonth: with a current day of 31, picking February 15 first clamps the day to the
	 * end of February and then sets 15, so no invalid date arises. Time and zone are kept.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		dateTime = dateTime
				.withYear(year)
				.withMonth(month + 1)
				.withDayOfMonth(day);
		updateDateText();
	}

	/**
	 * For example, at 14:30 today, picking 15:10 or 14:45 gives 14:30, while picking 14:20 keeps
	 * 14:20. Seconds are never touched, so the seconds of the earlier value still appear in the
	 * sent timestamp.
	 */
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		// On today's date a time in the future is replaced by the current time
		if (dateTime
				.toLocalDate()
				.equals(LocalDate.now())) {
			LocalTime now = LocalTime.now();
			if ((now.getHour() < hour)) {
				dateTime = dateTime
						.withHour(now.getHour())
						.withMinute(now.getMinute());
				updateTimeText();
				return;
			} else if ((now.getHour() == hour && now.getMinute() <= minute)) {
				dateTime = dateTime
						.withHour(now.getHour())
						.withMinute(now.getMinute());
				updateTimeText();
				return;
			}
		}
		dateTime = dateTime
				.withHour(hour)
				.withMinute(minute);
		updateTimeText();
	}

	public void onSubmitClick(View view) {
		// The price and quantity check applies only when velmetro is ticked. It rejects an empty
		// field or the exact text "0", so "0.0" passes.
		if ((binding
				.priceInput
				.getText()
				.toString()
				.isEmpty() || binding
						.priceInput
						.getText()
						.toString()
						.equals("0") || binding
								.quantityInput
								.getText()
								.toString()
								.isEmpty() || binding
										.quantityInput
										.getText()
										.toString()
										.equals("0")) && binding.velmetroCheck.isChecked()) {
			ToastMaker.warning(activity,
					getResources().
							getString(R.string.error_velmetro_zero), Toast.LENGTH_LONG, true).show();
		} else {
			// The dialog is shown once, before any request, and each send raises pendingRequests.
			// When nothing is ticked, nothing is sent and no message appears.
			if (binding.velmetroCheck.isChecked() || binding.tachoCheck.isChecked() || binding.motohoursCheck.isChecked()) {
				activity.getLoadingDialog().show();
			}
			// The three sends are independent, so a failed velmetro request does not stop the
			// corrections.
			if (binding.velmetroCheck.isChecked()) {
				sendVelmetro();
			}
			if (binding.tachoCheck.isChecked()) {
				sendTachoCorrection();
			}
			if (binding.motohoursCheck.isChecked()) {
				sendMotoCorrection();
			}
		}
	}

	/**
	 * Shown in its owner's child fragments, so onDateSet lands on this fragment's dateTime, also
	 * when the framework recreates the picker.
	 */
	public static class DatePickerFragment extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle saveInstanceState) {
			// The owner's current dateTime seeds the picker, so reopening it starts from the last
			// chosen day.
			VelmetroFragment owner = (VelmetroFragment) getParentFragment();
			// DatePickerDialog expects a zero-based month
			DatePickerDialog picker = new DatePickerDialog(
					getActivity(),
					owner,
					owner.dateTime.getYear(),
					owner.dateTime.getMonthValue() - 1,
					owner.dateTime.getDayOfMonth());

			// Days after today cannot be picked. The time picker has no such limit, and onTimeSet
			// applies the matching rule instead.
			picker
					.getDatePicker()
					.setMaxDate(Instant.now().toEpochMilli());

			return picker;
		}
	}

	public static class TimePickerFragment extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle saveInstanceState) {
			// The 12- or 24-hour dial follows the device setting, while updateTimeText always
			// shows HH:mm.
			VelmetroFragment owner = (VelmetroFragment) getParentFragment();
			return new TimePickerDialog(getActivity(),
					owner,
					owner.dateTime.getHour(),
					owner.dateTime.getMinute(),
					DateFormat.is24HourFormat(getActivity()));
		}

	}

	/**
	 * Runs before onCreateView, so activity, viewModel and dateTime are ready when the view is
	 * built.
	 */
	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);

		this.activity = (UnitActivity) getActivity();

		// Scoped to the activity, so the same view model instance is returned while the activity
		// lives, even if this fragment is recreated.
		this.viewModel = new ViewModelProvider(requireActivity()).get(FuelingsViewModel.class);
		this.address = (String) SessionStore.getInstance().get("ADDRESS");


		ZonedDateTime time = (ZonedDateTime) SessionStore
				.getInstance()
				.get("TIME");

		// A time stored in the session wins; otherwise the current time in the device zone is
		// used.
		if (time != null) {
			this.dateTime = time;
		} else {
			this.dateTime = ZonedDateTime.now();
		}
	}

	/**
	 * Reads the selected currency, product and quantity, so the three lists must already be
	 * loaded. The date is sent twice: once with hyphens and the '+' removed, as for tacho, and
	 * once as yyyyMMddHHmm, so 09:05 ends in "0905". The special option is sent as 1 or 0.
	 */
	public void sendVelmetro() {
		++pendingRequests;
		VelmetroRequest velmetroRequest = new VelmetroRequest(
				activity
						.getUnit()
						.getId(),
				currencies
						.get(currencyIndex)
						.getId(),
				dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss x")).replaceAll("\\+", "").replaceAll("-", ""),
				dateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")),
				binding.priceInput
						.getText()
						.toString(),
				products
						.get(productIndex)
						.getId(),
				binding.quantityInput
						.getText()
						.toString(),
				quantities
						.get(quantityIndex)
						.getId(),
				this.address == null ? getResources().
						getString(R.string.unknown) : this.address,
				(binding.specialOptionCheck.isChecked() ? 1 : 0));

		api
				.velmetro(velmetroRequest)
				.enqueue(new Callback<Default>()
				{
					@Override
					public void onFailure(Call<Default> call, Throwable t)
					{
						if (--pendingRequests == 0) {
							activity.getLoadingDialog().hide();
						}
						if (app.isOnline()) {
							ToastMaker.error(activity,
									getResources().
											getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
							t.printStackTrace();

						} else {
							ToastMaker.error(activity,
									getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();

						}
					}

					@Override
					public void onResponse(Call<Default> call, Response<Default> response)
					{
						// On an HTTP success with status code 0 the dialog is not hidden here: the
						// reload below shows and hides it through handleFuellingsState.
						--pendingRequests;
						if (response.isSuccessful()) {
							if (response
									.body()
									.getResponse()
									.getStatus()
									.getCode() == 0) {
								// The reload goes through the observed LiveData, so its Loading
								// and Success states reach handleFuellingsState.
								viewModel.reset();
								viewModel.loadFuelings(activity
										.getUnit()
										.getId());

								ToastMaker.success(activity,
										getResources().
												getString(R.string.velmetro_succ), Toast.LENGTH_SHORT, true).show();

							} else {
								// A status code other than 0 is a server-side rejection; the
								// dialog closes only if no sibling request is still pending.
								if (pendingRequests == 0) {
									activity.getLoadingDialog().hide();
								}
								ToastMaker.error(activity,
										getResources().
												getString(R.string.unexpected_error), Toast.LENGTH_SHORT, true).show();

							}
						} else {
							if (pendingRequests == 0) {
								activity.getLoadingDialog().hide();
							}
							// Only 403 gets its own message; every other HTTP failure shows the
							// generic error.
							if (response
									.raw()
									.code() == 403) {
								ToastMaker.error(activity,
										getResources().
												getString(R.string.forbidden_detail), Toast.LENGTH_SHORT, true).show();
							} else {
								ToastMaker.error(activity,
										getResources().
												getString(R.string.unexpected_error), Toast.LENGTH_SHORT, true).show();
							}
						}
					}
				});
	}

	/**
	 * Returns false when it has just hidden the visible history list, and true when there was
	 * nothing to close.
	 */
	public boolean closeSuggestions() {
		if (binding.velmetroList.getVisibility() == View.VISIBLE) {
			binding.velmetroList.setVisibility(View.GONE);
			return false;
		}
		return true;
	}


	public void nextCurrency(View view) {
		// The index wraps around with modulo: with three currencies, index 2 moves to 0.
		currencyIndex = (currencyIndex + 1) % currencies.size();


		binding.currencyButton.setText(currencies
				.get(currencyIndex)
				.getShortcut());
	}

	public void nextProduct(View view) {
		// Cycles through products the same way; the new title is shown on the button.
		productIndex = (productIndex + 1) % products.size();


		binding.productButton.setText(products
				.get(productIndex)
				.getTitle());
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle saveInstanceState) {
		// The view is inflated without attaching it to the container, as a fragment's view must
		// be; the framework attaches it.
		this.binding = FragmentSettingsBinding.inflate(inflater, container, false);

		View root = this.binding.getRoot();


		// The adapter and the divider drawable are set up once here; the list stays hidden until
		// showSuggestions.
		binding.velmetroList.setAdapter(adapter);
		binding.velmetroList.setLayoutManager(new LinearLayoutManager(activity));
		binding.velmetroList.addItemDecoration(new LineDivider(app, R.drawable.line_divider_velmetro));

		binding.velmetroList.addOnScrollListener(new RecyclerView.OnScrollListener()
		{

			@Override
			public void onScrollStateChanged(RecyclerView rv, int state) {
				super.onScrollStateChanged(rv, state);
				// Only a user drag arms paging, so scroll events caused by layout or a list update
				// do not request pages.
				if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
					wait = true;
				}
			}

			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy)
			{
				super.onScrolled(rv, dx, dy);
				LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();

				int position = manager.findFirstVisibleItemPosition();
				int visibleItems = manager.getChildCount();
				int allItems = manager.getItemCount();

				// Load the next page once the user has dragged the list to its end
				boolean shouldUpdate = !scrolled && !finished;
				// This holds when the last visible item reaches the end. For example, a first
				// visible position of 12 with 8 visible items and 20 in all gives 20 >= 20.
				shouldUpdate = shouldUpdate && (visibleItems + position >= allItems);
				// findFirstVisibleItemPosition returns -1 when no item is visible, which this
				// rules out.
				shouldUpdate = shouldUpdate && (position >= 0);
				// Lists with fewer than 20 items never request another page.
				shouldUpdate = shouldUpdate && (allItems >= 20);
				shouldUpdate = shouldUpdate && wait;

				if (shouldUpdate) {
					viewModel.loadFuelings(activity
							.getUnit()
							.getId());
					wait = false;
				} else {
					// When no page is requested, the bottom padding is cleared.
					binding.velmetroList.setPadding(0, 0, 0, 0);
				}
			}
		});

		// Observing with the view's lifecycle owner stops updates after onDestroyView, when
		// binding becomes null.
		viewModel
				.getFuelingsLiveData()
				.observe(getViewLifecycleOwner(), resource -> handleFuellingsState(resource));
		binding.submitButton.setOnClickListener(this::onSubmitClick);
		binding.historyButton.setOnClickListener(this::showSuggestions);
		binding.productButton.setOnClickListener(this::nextProduct);
		binding.currencyButton.setOnClickListener(this::nextCurrency);
		binding.quantityUnitButton.setOnClickListener(this::nextQuantity);
		binding.dateText.setOnClickListener(this::onDateClick);
		binding.timeText.setOnClickListener(this::onTimeClick);
		// Each of the four inputs empties itself when it gains focus.
		binding.quantityInput.setOnFocusChangeListener(this::clearOnFocus);
		binding.priceInput.setOnFocusChangeListener(this::clearOnFocus);
		binding.tachoInput.setOnFocusChangeListener(this::clearOnFocus);
		binding.motohoursInput.setOnFocusChangeListener(this::clearOnFocus);

		binding.specialOptionRow.setOnClickListener(this::toggleSpecialOption);
		binding.tachoRow.setOnClickListener(this::toggleTachoCorrection);
		binding.motohoursRow.setOnClickListener(this::toggleMotoHours);

		binding
				.priceInput
				.addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable s) {}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
						onInputChanged();
					}
				});

		binding
				.quantityInput
				.addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable s) {}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
						onInputChanged();
					}
				});

		// Both labels come from dateTime as set in onCreate.
		updateDateText();
		updateTimeText();

		// Unit information is needed in every case, because it decides the correction sections.
		// The velmetro data below loads only with the VELMETRO permission.
		loadUnitInformation();

		// Unit information is always loaded, while the currency, quantity and history loads and
		// the velmetro section depend on VELMETRO.
		if (app
				.getUserInfo()
				.getPermissions()
				.contains(Permission.VELMETRO)) {
			loadCurrencies();
			loadQuantities();
			viewModel.loadFuelings(activity
					.getUnit()
					.getId());

			binding.velmetroLayout.setVisibility(View.VISIBLE);
		}

		return root;
	}

	public void nextQuantity(View view) {
		// Cycles through quantity units with the same wrap-around as nextCurrency.
		quantityIndex = (quantityIndex + 1) % quantities.size();
		binding.quantityUnitButton.setText(quantities
				.get(quantityIndex)
				.getShortcut());
	}

	/**
	 * Clearing binding lets the network callbacks that check for null skip view updates after the
	 * view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	private void updateDateText() {
		// Shows the full weekday name in the device locale, followed by d.M.yyyy without leading
		// zeros.
		binding.dateText.setText(dateTime.format(DateTimeFormatter.ofPattern("EEEE d.M.yyyy")));
	}

	private void updateTimeText() {
		// Always 24-hour, for example 09:05.
		binding.timeText.setText(dateTime.format(DateTimeFormatter.ofPattern("HH:mm")));
	}

	/**
	 * Paired with closeSuggestions, which hides the list again.
	 */
	public void showSuggestions(View view) {
		binding.velmetroList.setVisibility(View.VISIBLE);
	}

	/**
	 * The whole row acts as the switch by flipping its checkbox; the two methods below do the same
	 * for their rows.
	 */
	public void toggleSpecialOption(View view) {
		binding.specialOptionCheck.setChecked(!binding.specialOptionCheck.isChecked());
	}

	public void toggleMotoHours(View view) {
		binding.motohoursCheck.setChecked(!binding.motohoursCheck.isChecked());
	}

	public void toggleTachoCorrection(View view) {
		binding.tachoCheck.setChecked(!binding.tachoCheck.isChecked());
	}

	/**
	 * The view is cast to EditText, so this listener suits only the text inputs it is attached to.
	 * Any earlier value is dropped on each focus and must be typed again.
	 */
	public void clearOnFocus(View view, boolean hasFocus) {
		if (hasFocus) {
			((EditText) view).setText("");
		}
	}
}
