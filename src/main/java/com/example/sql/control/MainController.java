/*
 * Serves a small web interface for reading and changing rows of the tb_user table, running all of
 * its SQL through one injected JdbcTemplate. The root page loads every row as a Person list for
 * the "index" view. The /add, /delete and /update handlers run parameterized statements and return
 * a plain-text success or failure message. /change stores the requested id in the HTTP session and
 * /update reads it back from there, so /change must be called first in the same session.
 */
package com.example.sql.control;

import com.example.sql.model.Person;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@EnableAutoConfiguration
@Controller
public class MainController {
	@Resource
	private JdbcTemplate jdbcTemplate;//默认已经加载在spring容器中

	@RequestMapping("/")
	public String index(ModelMap map) {
		String sql = "select * from tb_user";
		// The mapper runs once per result row and maps the username column to the name property.
		// An empty table gives an empty list.
		List<Person> personList = jdbcTemplate.query(sql, new RowMapper<Person>() {
			@Override
			public Person mapRow(ResultSet rs, int rowNum) throws SQLException {
				Person person = new Person();
				person.setName(rs.getString("username"));
				person.setAge(rs.getInt("age"));
				person.setAddress(rs.getString("address"));
				person.setId(rs.getInt("id"));
				return person;
			}
		});
		// The view gets the whole list under the attribute "person", not a single Person.
		map.addAttribute("person", personList);
		return "index";
	}
	
	@ResponseBody
	@RequestMapping("/add")
	public String insert(@ModelAttribute Person person) {
		String name = person.getName();
		Integer age = person.getAge();
		String address = person.getAddress();
		String sql = "insert into tb_user(username,age,address) values(?,?,?)";
		// update returns the number of affected rows, so one inserted row gives 1 and the success
		// message.
		int result = jdbcTemplate.update(sql, new Object[] { name, age, address });
		if(result>=1) {
			return "添加成功";
		}else {
			return "添加失败";
		}
	}
	
	@ResponseBody
	@RequestMapping("/delete")
	public String delete(@ModelAttribute Person person,HttpServletRequest request) {
		// The id is taken as a raw String from the request. If it is absent, it is null, WHERE
		// id=? matches no row, and the failure text is returned.
		String id = request.getParameter("id");
		String sql = "delete from tb_user where id=?";
		int result = jdbcTemplate.update(sql, new Object[] { id });
		if(result>=1) {
			return "删除成功";
		}else {
			return "删除失败";
		}
	}
	
	@RequestMapping("/change")
	public String change(@ModelAttribute Person person,HttpServletRequest request,HttpSession session) {
		String id = request.getParameter("id");
		// This is kept for a later /update call, which reads the id only from the session.
		session.setAttribute("id", id);
		return "change";
	}
		
	@RequestMapping("/result")
	public String add(@ModelAttribute Person person) {		
		return "result";
	}
	
	@ResponseBody
	@RequestMapping("/update")
	public String update(@ModelAttribute Person person,HttpServletRequest request,HttpSession session) {
		String name = person.getName();
		Integer age = person.getAge();
		String address = person.getAddress();
		// If /change was never called in this session, this is null, so no row matches and the
		// failure message results.
		String id = (String) session.getAttribute("id");
		String sql = "update tb_user set username=?,age=?,address=? where id=?";
		int result = jdbcTemplate.update(sql, new Object[] { name, age, address, id });
		if(result>=1) {
			return "更新成功";
		}else {
			return "更新失败";
		}
		
	}
}
